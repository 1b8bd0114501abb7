/*
 * Sets up the mod on the client side; the entry point runs no setup code and holds no state.
 */
package com.obmetro;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ResettableTrialChambersModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
