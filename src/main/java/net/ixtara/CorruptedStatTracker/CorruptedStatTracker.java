/*
 * Records how many players are online into a CSV file in the plugin's data folder, adding one row
 * each time the console runs the checklogins command. On enable, stats.csv is created with a
 * header row and config.yml gets an hour offset of 0 if either is missing. The command reads that
 * offset and shifts the current hour by it. It then carries any overflow into the weekday, week
 * and year, and appends the row through writeNewLine.
 */
package net.ixtara.CorruptedStatTracker;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class CorruptedStatTracker extends JavaPlugin implements Listener{

	public void onDisable(){
		
	}
	
	public void onEnable(){
		
		// Registers the plugin as its own listener, though no event handlers are declared in this
		// class.
		this.getServer().getPluginManager().registerEvents(this, this);
		
		setupFiles();
		
	}
	private void setupFiles() {
		
		// Setup data file
		
		File csv = new File(this.getDataFolder(), "stats.csv");
		
		if(!csv.getParentFile().exists()){
		    csv.getParentFile().mkdirs();
		}		
		
		if(!csv.exists()){
			try {
				csv.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			String headers = "Year,WeekNumber,Weekday,Time,Number";
			// The header is appended here, then the non-appending FileWriter below truncates the
			// file and writes it again, so a new file holds one header line.
			writeNewLine(headers);
			try {
				FileWriter fw = new FileWriter(csv);
				PrintWriter pw = new PrintWriter(fw);
				pw.println(headers);
				pw.close();
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Setup config file
		
		File config = new File(this.getDataFolder(), "config.yml");
		
		// An existing config is left untouched, so an edited offset survives restarts.
		if(config.exists()){
			return;
		}else{
			this.getConfig().set("offset", 0);
			this.saveConfig();
			this.reloadConfig();
		}		
		
	}

	/**
	 * Opens stats.csv in append mode on every call, so each row goes after the existing content;
	 * on an IOException the stack trace is printed and the row is lost.
	 */
	public void writeNewLine(String information){
	
		File csv = new File(this.getDataFolder(), "stats.csv");
		
		try {
			FileWriter fw = new FileWriter(csv, true); // Append
			PrintWriter pw = new PrintWriter(fw);
			pw.println(information);
			pw.close();
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		
		Player player = null;
		if(sender instanceof Player){
			player = (Player) sender;
		}
		
		if(cmd.getName().equalsIgnoreCase("checklogins")){
			
			// Only non-player senders such as the console record a row.
			if(player == null){
				
				Calendar calendar = Calendar.getInstance();
				
				// Correction variables
				
				int offset = this.getConfig().getInt("offset");
				
				// Time information
				
				int year = calendar.getWeekYear();
				int weeknumber = calendar.get(Calendar.WEEK_OF_YEAR);
				int weekday = calendar.get(Calendar.DAY_OF_WEEK);
				// offset shifts only the hour, so it may push the hour past 23 or, if negative,
				// below 0; either overflow is corrected below, carrying one day.
				int hour = calendar.get(Calendar.HOUR_OF_DAY) + offset;
				int minute = calendar.get(Calendar.MINUTE);
				
				int number = this.getServer().getOnlinePlayers().length;
				
				// Corrections
				
				if(hour > 23){ // 24 hour clock
					hour = hour - 24;
					weekday = weekday + 1;
				}
				if(hour < 0){
					hour = hour + 24;
					weekday = weekday - 1;
				}
				if(weekday > 7){
					weekday = weekday - 7;
					weeknumber = weeknumber + 1;
				}
				if(weekday < 1){
					weekday = weekday + 7;
					weeknumber = weeknumber - 1;
				}
				if(weeknumber > 52){
					weeknumber = weeknumber - 52;
					year = year + 1;
				}
				if(weeknumber < 1){
					weeknumber = weeknumber + 52;
					year = year - 1;
				}
				
				// Save
				
				String information = year+","+weeknumber+","+weekday+","+hour+":"+String.format("%02d", minute)+","+number;
				
				writeNewLine(information);
				
			}else{
				player.sendMessage("Server-only command.");
			}
			
			// Returning true for checklogins, even when a player is refused, stops Bukkit from
			// printing the usage text; other commands return false.
			return true;
		}
		
		return false;
	}
	
}
