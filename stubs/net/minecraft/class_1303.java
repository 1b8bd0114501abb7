// Stand-in for Minecraft's ExperienceOrb.
package net.minecraft;

public record class_1303(int value) {
	/**
	 * Unlike Minecraft, the orb is not removed or used for mending after a pickup.
	 */
	public void method_5694(class_1657 player) {
		if (player.field_7504 == 0) {
			player.field_7504 = 2;
			player.method_7255(value);
		}
	}
}
