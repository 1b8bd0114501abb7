// Stand-in for Minecraft's Blocks: air, vault, trial spawner.
package net.minecraft;

public class class_2246 {
	public enum VaultState { inactive, active, unlocking, ejecting }
	public enum Facing { north, south, west, east }

	public static final class_2248 field_10124 = new class_2248("air");
	public static final class_2248 field_48851 = new class_2248("vault", new class_2754<>("vault_state", VaultState.class), new class_2746("ominous"), new class_2754<>("facing", Facing.class));
	/**
	 * Has no properties here, unlike Minecraft's trial spawner, which has a state property and an
	 * ominous property.
	 */
	public static final class_2248 field_47336 = new class_2248("trial_spawner");
}
