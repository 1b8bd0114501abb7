// Stand-in for Minecraft's Block, also its own state definition.
package net.minecraft;

import java.util.*;

public record class_2248(String name, class_2769<?>... properties) {
	public class_2248 method_9595() { return this; }
	public class_2769<?> method_11663(String name) { return Arrays.stream(properties).filter(p -> p.name.equals(name)).findFirst().orElse(null); }
	/**
	 * The default takes each property's first value, while Minecraft uses the state each block
	 * registers as its default.
	 */
	public class_2680 method_9564() {
		Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (class_2769<?> property : properties) values.put(property, property.values.get(0));
		return new class_2680(this, values);
	}
}
