// Stand-in for Minecraft's Property.
package net.minecraft;

import java.util.*;

public class class_2769<T extends Comparable<T>> {
	public final String name;
	final List<T> values;

	public class_2769(String name, T... values) { this.name = name; this.values = List.of(values); }

	/**
	 * Matches on toString, where Minecraft matches each value's serialized name.
	 */
	public Optional<T> method_11900(String value) { return values.stream().filter(v -> v.toString().equals(value)).findFirst(); }
	public String toString() { return name; }
}
