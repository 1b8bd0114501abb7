/*
 * Tests run through InLoader, so every class they touch is loaded only after the mod's entrypoints
 * have run. Each block test writes a state at one position in a server level and gives the player
 * two of an item. It then fires the block-use callback and checks three things: the commands
 * recorded by the level's server, the state left at that position and the count still held. The
 * event tests register listeners on the player events, then drive player methods to check that a
 * refusal stops an orb pickup and that tick, points and level changes reach their listeners.
 */
package com.obmetro;

import static net.minecraft.server.Main.state;
import static org.junit.Assert.assertEquals;

import com.obmetro.event.PlayerEvents;
import com.obmetro.procedures.ResetProcedure;
import java.util.*;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.*;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(InLoader.class)
public class ModTest {
	/**
	 * JUnit 4 builds a new instance for each test, so the level, its server's command list and the
	 * player start empty in every test.
	 */
	private final class_3218 level = new class_3218();
	private final class_2338 pos = new class_2338(10, 64, -3);
	private final class_3222 player = new class_3222();

	private class_1269 use(class_2680 state, class_1792 item, boolean sneaking) {
		return use(state, item, sneaking, class_1268.field_5808);
	}

	/**
	 * Overwrites the block at pos and replaces the held stack with two of the item. It returns the
	 * first non-pass listener result, or pass when every listener passes.
	 */
	private class_1269 use(class_2680 state, class_1792 item, boolean sneaking, class_1268 hand) {
		level.method_8652(pos, state, 3);
		player.mainHand = new class_1799(item, 2);
		player.sneaking = sneaking;
		return UseBlockCallback.EVENT.invoker().interact(player, level, hand, new class_3965(pos));
	}

	/**
	 * Commands are compared as the exact ordered list recorded since the test began; a held count
	 * of 2 means no key was used.
	 */
	private void assertAfter(class_2680 state, int held, String... commands) {
		assertEquals(List.of(commands), level.method_8503().method_3734().performed);
		assertEquals(state, level.method_8320(pos));
		assertEquals(held, player.method_6047().method_7947());
	}

	@Test
	public void resetsAVault() {
		// Sneaking with an ominous trial key against an active ominous vault that faces east.
		use(state("vault", "vault_state=active", "ominous=true", "facing=east"), class_1802.field_50139, true);
		// vault_state drops back to its first value while ominous and facing are kept, and one key
		// is used (2 to 1). Particles sit at the block centre, pos plus 0.5 (10.5 64.5 -2.5),
		// while the sound uses the corner (10.0 64.0 -3.0).
		assertAfter(state("vault", "ominous=true", "facing=east"), 1,
				"data merge block 10 64 -3 {config:{key_item:{id:\"minecraft:ominous_trial_key\"},loot_table:\"minecraft:chests/trial_chambers/reward_ominous\"}}",
				"particle trial_spawner_detection_ominous 10.5 64.5 -2.5 0.1 0.2 0.1 0.04 18 normal",
				"playsound minecraft:block.vault.active block @a 10.0 64.0 -3.0 1.0 1.0 0.0");
	}

	@Test
	public void resetsATrialSpawner() {
		use(state("trial_spawner"), class_1802.field_47315, true);
		// A plain trial key clears the spawner cooldown through a data merge and plays the sound
		// before the particles. The state stays as it was and one key is used.
		assertAfter(state("trial_spawner"), 1, "data merge block 10 64 -3 {cooldown_ends_at:0}",
				"playsound minecraft:block.vault.reject_rewarded_player block @a 10.0 64.0 -3.0 1.0 1.0 0.0",
				"particle minecraft:witch 10.5 64.5 -2.5 0.1 0.2 0.1 0.04 18 normal");
	}

	@Test
	public void changesNothingUnlessEveryRuleHolds() {
		class_2680 vault = state("vault", "vault_state=active");
		// Not sneaking gives pass.
		assertEquals(class_1269.field_5811, use(vault, class_1802.field_47315, false));
		// An unrelated item, then the off hand, an ejecting vault and an unlocking vault each
		// leave everything untouched.
		use(vault, new class_1792(), true);
		use(vault, class_1802.field_47315, true, class_1268.field_5810);
		use(state("vault", "vault_state=ejecting"), class_1802.field_47315, true);
		use(state("vault", "vault_state=unlocking"), class_1802.field_50139, true);
		// No command was recorded across all five attempts, and both keys are still held.
		assertAfter(state("vault", "vault_state=unlocking"), 2);
		// With eventResult false, the test expects the next plain use to return fail and the one
		// after to return pass again.
		ResetProcedure.eventResult = false;
		assertEquals(class_1269.field_5814, use(vault, class_1802.field_47315, false));
		assertEquals(class_1269.field_5811, use(vault, class_1802.field_47315, false));
	}

	@Test
	public void pickupXpListenerVetoesTheOrb() {
		class_3222 vetoed = new class_3222(), waiting = new class_3222();
		List<class_3222> asked = new ArrayList<>();
		// The first listener refuses vetoed, so allMatch never asks the second listener about it.
		PlayerEvents.PICKUP_XP.register(p -> p != vetoed);
		PlayerEvents.PICKUP_XP.register(asked::add);
		// A nonzero pickup delay makes the orb skip waiting before any listener is asked.
		waiting.field_7504 = 1;
		for (class_1657 p : List.of(vetoed, player, waiting)) new class_1303(5).method_5694(p);
		// Only player gains the orb's 5 points.
		assertEquals(List.of(0, 5, 0), List.of(vetoed.totalExperience, player.totalExperience, waiting.totalExperience));
		assertEquals(List.of(player), asked);
	}

	@Test
	public void playerNotificationsReachTheirListeners() {
		List<String> heard = new ArrayList<>();
		// Each listener checks p == player because these registrations stay on the static events
		// for the rest of the run.
		PlayerEvents.END_PLAYER_TICK.register(p -> { if (p == player) heard.add("tick"); });
		PlayerEvents.XP_CHANGE.register((p, xp) -> { if (p == player) heard.add("xp " + xp); });
		PlayerEvents.LEVEL_CHANGE.register((p, levels) -> { if (p == player) heard.add("levels " + levels); });
		player.method_5773();
		player.method_7255(7);
		player.method_7316(3);
		// The order follows the calls above, with 7 and 3 passed through unchanged.
		assertEquals(List.of("tick", "xp 7", "levels 3"), heard);
	}
}
