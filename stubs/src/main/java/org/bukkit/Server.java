// Stand-in for the Minecraft server: runs the plug-in at a console.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server{

	private List<Player> players = new ArrayList<Player>();

	public PluginManager getPluginManager(){
		return new PluginManager();
	}

	public Player[] getOnlinePlayers(){
		return players.toArray(new Player[0]);
	}

	public static void main(String[] args) throws Exception{
		Properties description = new Properties();
		description.load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).newInstance();
		Server server = new Server();
		plugin.server = server;
		plugin.dataFolder = new File("plugins", description.getProperty("name"));
		plugin.onEnable();
		Scanner console = new Scanner(System.in);
		String line;
		while(console.hasNextLine() && !(line = console.nextLine().trim()).equals("stop")){
			CommandSender sender = new CommandSender();
			if(line.equals("join")){
				server.players.add(new Player());
				continue;
			}
			if(line.startsWith("/")){
				sender = new Player();
				line = line.substring(1);
			}
			String[] words = line.split(" ");
			if(!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))){
				sender.sendMessage("Unknown command.");
			}
		}
		plugin.onDisable();
	}
}
