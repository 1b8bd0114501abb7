// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
	public boolean sneaking;

	public boolean method_5715() { return sneaking; }
}
