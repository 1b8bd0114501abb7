/*
 * Defines four Fabric array-backed player events, each built from an invoker that combines
 * whatever listeners are registered when it is made. The orb-pickup event returns true only if
 * every listener allows it, and allMatch stops at the first refusal. With no listeners it returns
 * true, so the pickup goes ahead. The tick, points and level events are notifications: they return
 * nothing and call each listener in array order.
 */
package com.obmetro.event;

import java.util.Arrays;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

/**
 * Player events for other mods, fired by the mixins.
 */
public final class PlayerEvents {
	// Returning false stops a server player picking up an orb; later listeners are not asked.
	public static final Event<PickupXp> PICKUP_XP = EventFactory.createArrayBacked(PickupXp.class,
			listeners -> player -> Arrays.stream(listeners).allMatch(listener -> listener.onPickupXp(player)));
	/**
	 * Listeners get the general player type, unlike the pickup event, which is limited to server
	 * players.
	 */
	public static final Event<EndTick> END_PLAYER_TICK = EventFactory.createArrayBacked(EndTick.class,
			listeners -> player -> Arrays.stream(listeners).forEach(listener -> listener.onEndTick(player)));
	/**
	 * xp is the amount of the change; the test expects "xp 7" after adding 7 points.
	 */
	public static final Event<XpChange> XP_CHANGE = EventFactory.createArrayBacked(XpChange.class,
			listeners -> (player, xp) -> Arrays.stream(listeners).forEach(listener -> listener.onXpChange(player, xp)));
	public static final Event<LevelChange> LEVEL_CHANGE = EventFactory.createArrayBacked(LevelChange.class,
			listeners -> (player, levels) -> Arrays.stream(listeners).forEach(listener -> listener.onLevelChange(player, levels)));

	/**
	 * Returning true lets the pickup continue.
	 */
	public interface PickupXp { boolean onPickupXp(class_3222 player); }
	public interface EndTick { void onEndTick(class_1657 player); }
	public interface XpChange { void onXpChange(class_1657 player, int xp); }
	public interface LevelChange { void onLevelChange(class_1657 player, int levels); }
}
