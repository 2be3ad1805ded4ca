// Stand-in for Bukkit's Server and host: runs plugin.yml's main class on typed lines <player> <his one permission or -> /<command> [args...]
package org.bukkit;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public void broadcastMessage(String message){
		// Only prints the message to standard output, whereas Bukkit's broadcastMessage sends it
		// to every online player and returns a count.
		System.out.println("[Broadcast] " + message);
	}

	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			String[] words = in.nextLine().split(" ");
			String name = words[0], label = words[2].substring(1);
			CommandSender player = new CommandSender(){
				public void sendMessage(String message){
					System.out.println("[" + name + "] " + message);
				}
				public String getName(){
					return name;
				}
				public boolean hasPermission(String permission){
					return permission.equals(words[1]);
				}
			};
			if(!plugin.onCommand(player, () -> label, label, Arrays.copyOfRange(words, 3, words.length))){
				player.sendMessage(((Map<String, Map<String, String>>) description.get("commands")).get(label).get("usage"));
			}
		}
		plugin.onDisable();
	}
}
