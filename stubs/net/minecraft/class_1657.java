// Stand-in for Minecraft's Player.
package net.minecraft;

public class class_1657 extends class_1309 {
	public int field_7504;
	public int totalExperience;

	/**
	 * Tick and level change do nothing here, and points only add to the total. Minecraft runs the
	 * tick and also clamps the total and updates levels and progress.
	 */
	public void method_5773() {}
	public void method_7255(int points) { totalExperience += points; }
	public void method_7316(int levels) {}
}
