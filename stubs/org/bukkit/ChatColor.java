// Stand-in for Bukkit's ChatColor: each colour as its chat colour code.
package org.bukkit;

public final class ChatColor {
	public static final String RED = "\u00a7c", YELLOW = "\u00a7e", GREEN = "\u00a7a";
}
