// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin{

	public Server server;
	public File dataFolder;
	private FileConfiguration config;

	public Server getServer(){
		return server;
	}

	public File getDataFolder(){
		return dataFolder;
	}

	/**
	 * Returns null until reloadConfig runs, unlike Bukkit, which loads the config on first call.
	 */
	public FileConfiguration getConfig(){
		return config;
	}

	public void saveConfig(){
		try(PrintWriter pw = new PrintWriter(new File(dataFolder, "config.yml"))){
			config.forEach((key, value) -> pw.println(key + ": " + value));
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	public void reloadConfig(){
		config = new FileConfiguration();
		try(FileReader reader = new FileReader(new File(dataFolder, "config.yml"))){
			config.load(reader);
		}catch(IOException e){
			// No config.yml yet.
		}
	}

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);
}
