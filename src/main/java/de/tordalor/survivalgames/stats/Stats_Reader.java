/*
 * Reads and changes per-player integer counters in the SG_playerstats table, with each Stats_Data
 * constant naming one column. Queries are built as strings with the player name passed through
 * escape. A SQL failure is printed and leaves the result at 0 or the row unchanged.
 */
package de.tordalor.survivalgames.stats;

import de.tordalor.survivalgames.sql.MySQL;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Stats_Reader {

	public enum Stats_Data {
		
		/**
		 * Constant names go straight into SQL as column names, so renaming one needs a matching
		 * column.
		 */
		Toetungen, Tode, SpieleGewonnen, SpieleGespielt, Punkte;
	}
	
	// Escapes a value for use inside a single-quoted SQL string literal
	private static String escape(String value) {
		
		if(value == null) {
			
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	public static int readStats(Stats_Data data, String player) {
		
		ResultSet rs = MySQL.query("SELECT " + data.toString() + " FROM SG_playerstats WHERE Player='" + escape(player) + "'");
		int rückgabe = 0;
		try {
			// Only the first matching row is read; a player with no row yields 0.
			if(rs.next()) {
				
				rückgabe = rs.getInt(1);	
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return rückgabe;
	}
	
	public static class Stats_Writer {
		
		public static void addStats(Stats_Data data, String player, int add) {
			
			// Read-then-write: two calls running at once for one player can lose an increment. A
			// player without a row gets one with every value 0 first.
			ResultSet rs = MySQL.query("SELECT " + data.toString() + " FROM SG_playerstats WHERE Player='" + escape(player) + "'");
			int rückgabe = 0;
			try {
				if(rs.next()) {
					
					rückgabe = rs.getInt(1);	
					rückgabe = rückgabe + add;
					MySQL.update("UPDATE SG_playerstats SET " + data.toString() + "='" + rückgabe + "' WHERE Player='" + escape(player) + "'");
				} else {
					// The INSERT passes the name as a parameter instead of escaping it; the
					// recursive call then applies the increment to the new row.
					MySQL.update("INSERT INTO SG_playerstats (Player, Toetungen, Tode, SpieleGewonnen, SpieleGespielt, Punkte) VALUES (?, 0, 0, 0, 0, 0)", player);
					addStats(data, player, add);
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		public static void removeStats(Stats_Data data, String player, int remove) {
			
			ResultSet rs = MySQL.query("SELECT " + data.toString() + " FROM SG_playerstats WHERE Player='" + escape(player) + "'");
			int rückgabe = 0;
			try {
				// With no row nothing is written, unlike addStats, and the value can drop below 0:
				// 2 minus 5 stores -3.
				if(rs.next()) {
					
					rückgabe = rs.getInt(1);	
					rückgabe = rückgabe - remove;
					MySQL.update("UPDATE SG_playerstats SET " + data.toString() + "='" + rückgabe + "' WHERE Player='" + escape(player) + "'");
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
