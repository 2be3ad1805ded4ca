/*
 * Registers a Bukkit plugin that shows a help panel for the twitchad command and, for other
 * commands it receives, broadcasts a Twitch link built from the first argument. Limits, server
 * name, wait time and ad blocking are read from config on every call. Senders with the Wait
 * permission share the cooldowns map, which holds their last successful broadcast time in
 * milliseconds, keyed by sender name.
 */
package com.FennoVex;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class TwitchAd extends JavaPlugin{
	// Time in milliseconds of each player's last advertisement
	public HashMap<String, Long> cooldowns = new HashMap<String, Long>();
	
	public void onEnable(){
		getLogger().info("TwitchAd has been enabled. Thanks for using it!");
		// Writes the bundled config.yml only if none exists yet, so the getConfig lookups below
		// find the expected keys.
		saveDefaultConfig();
	}
	
	public void onDisable(){
		getLogger().info("TwitchAd has been disabled. Good bye!");
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
			
			// Any other command routed to this plugin falls through to the advertising path.
			if(cmd.getName().equalsIgnoreCase("twitchad")){
				sender.sendMessage(ChatColor.RED + "======== " +ChatColor.YELLOW+ "TwitchAd" +ChatColor.RED+ " ========");
				sender.sendMessage(ChatColor.RED + "== "+ChatColor.GREEN+"/livestream <TwitchUsername> - To broadcast the livestream link");
				sender.sendMessage(ChatColor.RED + "== More Options Coming soon!");
				sender.sendMessage(ChatColor.RED + "======== " +ChatColor.YELLOW+ "TwitchAd" +ChatColor.RED+ " ========");
				return true;
			}
		
		int MinChars = getConfig().getInt("MinimumChars");
		if(args.length == 0){
			// Returning false makes Bukkit show the command's usage text.
			return false;
		}
		String link = args[0];
		int MaxChars = getConfig().getInt("MaximumChars");
		String ServerName = getConfig().getString("ServerName");
		int cooldownTime = getConfig().getInt("Wait"); // Get amount of seconds from config.yml
		boolean adblock = getConfig().getBoolean("AdBlocking");
		if(adblock){
			// With AdBlocking on, an argument such as "foo.com" is rejected before any other
			// check.
			if(link.contains(".") || link.contains(",")){
				sender.sendMessage(ChatColor.RED + "Don't Attempt To Advertise!");
				return true;
			} 
		}
		if(link.length() < MinChars){
			sender.sendMessage(ChatColor.RED +"Make sure to have your username atleast "+MinChars+" characters");
			return true;
		}
		// NoWait is tested first, so a sender holding both permissions skips the cooldown; a
		// sender with neither gets no broadcast and no message.
		if(sender.hasPermission("TwitchAd.Advertise.NoWait")){
			if(link.length() <= MaxChars && link.length() >= MinChars)
		getServer().broadcastMessage(ChatColor.YELLOW +"["+ServerName+"] " +sender.getName()+ " has just launched their Live Stream. \nVisit it at:"+ChatColor.GREEN+ " http://www.twitch.tv/"+link);
		} else if (sender.hasPermission("TwitchAd.Advertise.Wait")) {
			if(cooldowns.containsKey(sender.getName())) {
				// Last ad at 100000 ms, Wait 120 and now 150000 ms give 100 + 120 - 150 = 70
				// seconds left.
				long secondsLeft = ((cooldowns.get(sender.getName())/1000)+cooldownTime) - (System.currentTimeMillis()/1000);
				if(secondsLeft>0) {
					// Still cooling down
					sender.sendMessage(ChatColor.RED + ""
							+ "You can't advertise your Twitch.tv link yet."+ChatColor.GREEN+" Wait " + secondsLeft + " seconds!");
					return true;
				}
			}
		// A link longer than MaxChars is dropped without any message.
		if(link.length() <= MaxChars && link.length() >= MinChars){
		getServer().broadcastMessage(ChatColor.YELLOW +"["+ServerName+"] " +sender.getName()+ " has just launched his Live Stream. \nVisit it at:"+ ChatColor.GREEN+" http://www.twitch.tv/"+link);
		sender.sendMessage(ChatColor.YELLOW +"\nYou must now wait 2 Minutes to advertise again.");
		// The time is stored only after a broadcast, so a rejected link starts no cooldown.
		cooldowns.put(sender.getName(), System.currentTimeMillis());
		}
		}
		return true;
	}
}
