/*
 * Drives the plugin through Server.main, feeding it lines of the form player, permission, /command
 * and arguments on standard input and capturing everything it prints, so each test can check the
 * replies, the broadcasts and the config file. Deleting config.yml before every test makes each
 * run start from the default config that the plugin copies in.
 */
package com.FennoVex;

import static org.junit.Assert.*;

import java.io.*;

import org.bukkit.Server;
import org.junit.*;

public class TwitchAdTest {
	static final String WAIT = "ann TwitchAd.Advertise.Wait /livestream ";
	static final File CONFIG = new File("plugins/TwitchAd/config.yml");

	@Before
	public void defaults(){
		CONFIG.delete();
	}

	// The stand-in server's output for these lines
	String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(printed));
		// Returns only once the input lines run out and onDisable has run.
		Server.main(null);
		System.setOut(out);
		return printed.toString();
	}

	@Test
	public void help() throws Exception {
		assertTrue(run("ann - /twitchad").contains("/livestream <TwitchUsername>"));
		assertTrue(CONFIG.exists());
	}

	@Test
	public void waitCoolsDown() throws Exception {
		String out = run(WAIT + "ann_tv", WAIT + "ann_tv");
		assertTrue(out.contains("[MyServer] ann has just launched his Live Stream. \nVisit it at:\u00a7a http://www.twitch.tv/ann_tv"));
		assertTrue(out.matches("(?s).*Wait 1(20|19) seconds!.*")); // 119 if a second ticked between
	}

	@Test
	public void adBlockingOff() throws Exception {
		run();
		// The first run lets the plugin create config.yml, and this write then replaces it so the
		// next run reads AdBlocking as false.
		new PrintStream(CONFIG).append("MaximumChars: 25\nAdBlocking: false").close();
		assertTrue(run(WAIT + "ann_tv").contains("Broadcast"));
	}

	@Test
	public void noWaitTwice() throws Exception {
		String line = "bob TwitchAd.Advertise.NoWait /livestream bob_tv";
		// Two broadcasts split the output into three pieces, which shows that the NoWait
		// permission skips the cooldown.
		assertEquals(3, run(line, line).split("Broadcast").length);
	}

	@Test
	public void rejected() throws Exception {
		String out = run(WAIT + "ann.tv", WAIT, WAIT + "ann", "dan - /livestream dan_tv");
		assertTrue(out.contains("Don't Attempt To Advertise!"));
		assertTrue(out.contains("[ann] /livestream <TwitchUsername>"));
		assertFalse(out.contains("Broadcast"));
	}
}
