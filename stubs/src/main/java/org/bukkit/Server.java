// Stand-in for the Minecraft server.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server{

	private List<Player> players = new ArrayList<>();

	public PluginManager getPluginManager(){
		return new PluginManager();
	}

	public Player[] getOnlinePlayers(){
		return players.toArray(new Player[0]);
	}

	/**
	 * Unlike Bukkit, this stub boots the plugin.yml main class, then reads console lines: join
	 * adds a player, a leading slash sends as one.
	 */
	public static void main(String[] args) throws Exception{
		Properties description = new Properties();
		description.load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).newInstance();
		plugin.server = new Server();
		plugin.dataFolder = new File("plugins", description.getProperty("name"));
		plugin.reloadConfig();
		plugin.onEnable();
		Scanner console = new Scanner(System.in);
		String line;
		while(console.hasNextLine() && !(line = console.nextLine().trim()).equals("stop")){
			CommandSender sender = new CommandSender();
			if(line.equals("join")){
				plugin.server.players.add(new Player());
				continue;
			}
			if(line.startsWith("/")){
				sender = new Player();
				line = line.substring(1);
			}
			if(!plugin.onCommand(sender, new Command(line), line, new String[0])){
				sender.sendMessage("Unknown command.");
			}
		}
	}
}
