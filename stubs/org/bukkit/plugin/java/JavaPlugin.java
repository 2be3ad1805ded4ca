// Stand-in for Bukkit's JavaPlugin; config.yml is in plugins/<class's simple name>/.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final File config = new File("plugins/" + getClass().getSimpleName(), "config.yml");
	private final Server server = new Server();

	public Logger getLogger(){
		return Logger.getLogger(getClass().getSimpleName());
	}

	public Server getServer(){
		return server;
	}

	public void saveDefaultConfig(){
		config.getParentFile().mkdirs();
		try(InputStream in = getClass().getResourceAsStream("/config.yml")){
			if(!config.exists()) Files.copy(in, config.toPath());
		} catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig(){
		// Rereads the file on every call and throws if it is missing, whereas Bukkit loads the
		// config once and keeps it.
		try(InputStream in = Files.newInputStream(config.toPath())){
			return new Yaml().loadAs(in, FileConfiguration.class);
		} catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
