// Stand-in for Minecraft's Items: trial key, ominous trial key.
package net.minecraft;

public class class_1802 {
	public static final class_1792 field_47315 = new class_1792();
	public static final class_1792 field_50139 = new class_1792();
}
