/*
 * Fabric main entrypoint that hands all setup to the procedures class's load method.
 */
package com.obmetro;

import com.obmetro.init.ResettableTrialChambersModProcedures;
import net.fabricmc.api.ModInitializer;

public class ResettableTrialChambersMod implements ModInitializer {
	@Override
	public void onInitialize() {
		ResettableTrialChambersModProcedures.load();
	}
}
