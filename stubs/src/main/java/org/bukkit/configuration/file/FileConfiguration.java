// Stand-in for the Bukkit API: flat "key: value" settings.
package org.bukkit.configuration.file;

import java.util.Properties;

public class FileConfiguration extends Properties{

	public void set(String path, Object value){
		setProperty(path, String.valueOf(value));
	}

	public int getInt(String path){
		// A non-integer value throws here; Bukkit returns 0.
		return Integer.parseInt(getProperty(path, "0"));
	}
}
