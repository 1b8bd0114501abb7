// Stand-in for the game, running the example (see README).
package net.minecraft.server;

import java.util.*;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.*;

public class Main {
	/**
	 * Unlike the game's server main, it takes block, item, sneaking and properties as arguments,
	 * fires one block use and prints the result.
	 */
	public static void main(String[] args) {
		class_3218 level = new class_3218();
		class_2338 pos = new class_2338(10, 64, -3);
		level.method_8652(pos, state(args[0], Arrays.copyOfRange(args, 3, args.length)), 3);
		class_3222 player = new class_3222();
		player.mainHand = new class_1799(Map.of("trial_key", class_1802.field_47315, "ominous_trial_key", class_1802.field_50139).getOrDefault(args[1], new class_1792()), 2);
		player.sneaking = Boolean.parseBoolean(args[2]);
		UseBlockCallback.EVENT.invoker().interact(player, level, class_1268.field_5808, new class_3965(pos));
		level.method_8503().method_3734().performed.forEach(System.out::println);
		System.out.println(level.method_8320(pos) + ", held: " + player.method_6047().method_7947());
	}

	public static class_2680 state(String block, String... properties) {
		class_2680 state = Map.of("vault", class_2246.field_48851, "trial_spawner", class_2246.field_47336).getOrDefault(block, class_2246.field_10124).method_9564();
		for (String pair : properties) {
			class_2769 property = state.method_26204().method_11663(pair.split("=")[0]);
			state = state.method_11657(property, (Comparable) property.method_11900(pair.split("=")[1]).orElseThrow());
		}
		return state;
	}
}
