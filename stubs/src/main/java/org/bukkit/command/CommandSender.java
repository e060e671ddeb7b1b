// Stand-in for the Bukkit API: the console.
package org.bukkit.command;

public class CommandSender{

	public void sendMessage(String message){
		System.out.println(message);
	}
}
