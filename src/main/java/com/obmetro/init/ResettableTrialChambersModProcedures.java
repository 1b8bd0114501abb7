/*
 * Loads procedures by constructing ResetProcedure, whose constructor registers its listener.
 */
package com.obmetro.init;

import com.obmetro.procedures.ResetProcedure;

public class ResettableTrialChambersModProcedures {
	public static void load() {
		new ResetProcedure();
	}
}
