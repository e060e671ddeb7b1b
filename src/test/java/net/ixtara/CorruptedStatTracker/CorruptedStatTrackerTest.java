/*
 * Drives the plugin through the stub server by feeding console lines on standard input, then
 * checks the stats.csv rows and the config.yml it leaves in the plugin folder.
 */
package net.ixtara.CorruptedStatTracker;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

import org.bukkit.Server;
import org.junit.Test;

public class CorruptedStatTrackerTest{

	private File folder = new File("plugins/CorruptedStatTracker");

	/**
	 * The server returns once the scripted input runs out or reaches stop, so the CSV is read only
	 * after the whole run.
	 */
	private List<String> run(String console) throws Exception{
		System.setIn(new ByteArrayInputStream(console.getBytes()));
		Server.main(null);
		return Files.readAllLines(new File(folder, "stats.csv").toPath());
	}

	@Test
	public void recordsConsoleCountsOnly() throws Exception{
		new File(folder, "stats.csv").delete();
		new File(folder, "config.yml").delete();
		// Only the two console checklogins lines should add rows; the slash line is sent as a
		// player.
		List<String> rows = run("checklogins\njoin\njoin\nchecklogins\n/checklogins\nstop\n");
		assertEquals("Year,WeekNumber,Weekday,Time,Number", rows.get(0));
		assertEquals(3, rows.size());
		assertEquals("0", rows.get(1).split(",")[4]);
		assertEquals("2", rows.get(2).split(",")[4]);
		assertEquals("[offset: 0]", Files.readAllLines(new File(folder, "config.yml").toPath()).toString());
	}

	@Test
	public void offsetCarriesDayBothWays() throws Exception{
		folder.mkdirs();
		for(int offset : new int[]{-24, 24}){
			Files.write(new File(folder, "config.yml").toPath(), ("offset: " + offset).getBytes());
			Calendar now = Calendar.getInstance();
			List<String> rows = run("checklogins\n");
			String[] row = rows.get(rows.size() - 1).split("[,:]");
			// An offset of 24 hours shifts the weekday by one: Sunday (1) gives (1+6+1)%7+1 = 2,
			// and -24 gives 7.
			assertEquals((now.get(Calendar.DAY_OF_WEEK) + 6 + offset / 24) % 7 + 1, Integer.parseInt(row[2]));
			assertEquals(now.get(Calendar.HOUR_OF_DAY), Integer.parseInt(row[3]));
		}
	}
}
