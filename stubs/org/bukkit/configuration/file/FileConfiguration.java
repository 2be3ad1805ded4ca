// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.HashMap;

public class FileConfiguration extends HashMap<String, Object> {
	public int getInt(String path){
		// A value that is not an Integer throws here, whereas Bukkit returns 0.
		return (Integer) getOrDefault(path, 0);
	}

	public String getString(String path){
		return (String) get(path);
	}

	public boolean getBoolean(String path){
		return (Boolean) getOrDefault(path, false);
	}
}
