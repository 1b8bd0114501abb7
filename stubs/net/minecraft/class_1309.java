// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
	/**
	 * A plain settable field here, unlike Minecraft, which reads the main-hand equipment slot.
	 */
	public class_1799 mainHand = class_1799.field_8037;

	public class_1799 method_6047() { return mainHand; }
	public class_1268 method_6058() { return class_1268.field_5808; }
}
