/*
 * Puts the voting result into Global.winMap after one pass over Global.maps.
 */
package de.tordalor.survivalgames.voting;

import de.tordalor.survivalgames.Global;

public class Voting_Settings {

	// The offered map with most votes wins; among equals the first in the vote list.
	public static void endVote() {
		// Cleared first so that an earlier result cannot remain; with no maps offered it stays
		// null.
		Global.winMap = null;
		for (Map m : Global.maps) {
			if (Global.winMap == null || m.vote > Global.winMap.vote) {
				Global.winMap = m;
			}
		}
	}
}
