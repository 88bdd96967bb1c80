/*
 * Answers the Stats command for players only: with no arguments and Main.sql on, it reads points,
 * kills, deaths, games played and games won for the sender's name from a Stats_Reader and derives
 * a kill/death ratio; with sql off it sends a notice instead.
 */
package de.tordalor.survivalgames.commands;

import de.tordalor.survivalgames.Main;
import de.tordalor.survivalgames.stats.Stats_Reader;
import de.tordalor.survivalgames.stats.Stats_Reader.Stats_Data;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Stats_Command implements CommandExecutor {
	public static List<String> vote = new ArrayList<String>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	
		// Non-player senders get no reply, and returning true keeps Bukkit from printing the
		// command usage.
		if (!(sender instanceof Player)) {return true;}
		Player p = (Player) sender;
		
		if (cmd.getName().equalsIgnoreCase("Stats")){
			if(args.length == 0){
				if(Main.sql){
					Stats_Reader sr = new Stats_Reader();
					p.sendMessage("§3§l___________ §b" + p.getName() + "´s Stats §3§l___________");
					p.sendMessage("§aPunkte§3: §e" + sr.readStats(Stats_Data.Punkte, p.getName()));
					p.sendMessage("§aTötungen§3: §e" + sr.readStats(Stats_Data.Toetungen, p.getName()));
					p.sendMessage("§aTode§3: §e" + sr.readStats(Stats_Data.Tode, p.getName()));
					// The int cast forces floating division, for example 7 kills over 2 deaths
					// gives 3.5.
					double kd = (double) sr.readStats(Stats_Data.Toetungen, p.getName()) / sr.readStats(Stats_Data.Tode, p.getName());
					// With zero deaths the division yields Infinity or NaN instead of throwing, so
					// the ratio is replaced with 0 here.
					if(sr.readStats(Stats_Data.Tode, p.getName()) == 0){
						kd = 0;
					}
					p.sendMessage("§aKD§3: §e" + kd);
					p.sendMessage("§aSpiele Gespielt§3: §e" + sr.readStats(Stats_Data.SpieleGespielt, p.getName()));
					p.sendMessage("§aSpiele Gewonnen§3: §e" + sr.readStats(Stats_Data.SpieleGewonnen, p.getName()));
				}else{
					p.sendMessage(Main.pr + "§cDie Stats wurden deaktiviert.");
				}
				}
		}
		return true;
	}

}
