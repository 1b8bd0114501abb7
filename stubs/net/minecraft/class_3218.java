// Stand-in for Minecraft's ServerLevel.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	/**
	 * Each level gets its own server here, while Minecraft's levels share their one server.
	 */
	private final MinecraftServer server = new MinecraftServer();

	public MinecraftServer method_8503() { return server; }
}
