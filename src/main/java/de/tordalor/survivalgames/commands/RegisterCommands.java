/*
 * Binds the SurvivalGames, Vote and Stats commands to their executors once Main's instance is set.
 */
package de.tordalor.survivalgames.commands;

import de.tordalor.survivalgames.Main;

public class RegisterCommands {
	
	public static void registerCommand() {
		
		Main m = Main.getInstance();

		m.getCommand("SurvivalGames").setExecutor(new SG_Command());
		m.getCommand("Vote").setExecutor(new Vote_Command());
		m.getCommand("Stats").setExecutor(new Stats_Command());
		
	}
	
}
