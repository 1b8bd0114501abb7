// Stand-in for Minecraft's Commands: records each command and runs none.
package net.minecraft;

import java.util.*;

public class class_2170 {
	public final List<String> performed = new ArrayList<>();

	public void method_44252(class_2168 source, String command) { performed.add(command); }
}
