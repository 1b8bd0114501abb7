// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
	/**
	 * Every argument is ignored and nothing is stored, unlike Minecraft's source, which keeps
	 * them.
	 */
	public class_2168(class_2165 source, class_243 pos, class_241 rotation, class_3218 level, int permission, String name, class_2561 displayName, MinecraftServer server, class_1297 entity) {}

	public class_2168 method_9217() { return this; }
}
