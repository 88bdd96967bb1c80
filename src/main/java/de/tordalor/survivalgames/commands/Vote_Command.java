/*
 * Lets players view and cast map votes while Global.voting is true. With no arguments it lists
 * Global.maps numbered from 1 along with their vote counts. With one numeric argument it turns
 * that number into an index, adds a vote to the chosen Map and records the player name in the
 * static vote list, so each name votes only once. When voting is off, every call gets only the
 * ended notice.
 */
package de.tordalor.survivalgames.commands;

import de.tordalor.survivalgames.Global;
import de.tordalor.survivalgames.Main;
import de.tordalor.survivalgames.voting.Map;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Vote_Command implements CommandExecutor {
	/**
	 * Player names that have already voted, shared for the whole server run and checked before
	 * each vote.
	 */
	public static List<String> vote = new ArrayList<String>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	
		if (!(sender instanceof Player)) {return true;}
		Player p = (Player) sender;
		if(Global.voting){
		if (cmd.getName().equalsIgnoreCase("Vote")){
			if(args.length == 0){
				int i = 0;
				p.sendMessage(Main.pr + "§6========================================");
				p.sendMessage(Main.pr + "§3/Vote <MapID>");
				p.sendMessage(Main.pr +" ");
				for(Map m : Global.maps){
					i++;
					p.sendMessage(Main.pr + "§6" + i + ". " + m.getName() + " Votes: " + m.vote);
				}
				p.sendMessage(Main.pr + "§6========================================");
				return true;
			}else if(args.length == 1){
				int vote = 0;
				try{
					vote = Integer.parseInt(args[0]);
				}catch (NumberFormatException e) {
					p.sendMessage(Main.pr + "Das ist keine gültige Zahl.");
					return true;
				}
				// map ids are listed starting at 1
				if(vote >= 1 && vote <= Global.maps.size()){
					// Qualified with the class name because the local int vote shadows this static
					// list.
					if(!Vote_Command.vote.contains(p.getName())){
							// Converts the 1-based number shown in the listing to a list index, so
							// "/vote 2" picks Global.maps.get(1).
							vote--;
						Map m = Global.maps.get(vote);
						
						m.addVote();
						Vote_Command.vote.add(p.getName());
						p.sendMessage(Main.pr + "§6Du hast für die Map §e" + m.getName() + " §6gevotet.\n" + 
						Main.pr + "§6Diese hat jetzt §a" + m.vote+" §6Stimmen.");
					}else{
						p.sendMessage(Main.pr + "Du kannst nur einmal Voten.");
					}
				}else{
					p.sendMessage(Main.pr + "Es gibt nicht so viele Maps zur Auswahl.");
				}
			}
		}
		}else{
			p.sendMessage(Main.pr + "Das Voting ist beendet.");
		}
		return true;
	}

}
