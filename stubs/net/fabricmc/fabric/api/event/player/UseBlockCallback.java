// Stand-in for Fabric API's UseBlockCallback.
package net.fabricmc.fabric.api.event.player;

import java.util.Arrays;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.*;

public interface UseBlockCallback {
	Event<UseBlockCallback> EVENT = EventFactory.createArrayBacked(UseBlockCallback.class, listeners -> (player, world, hand, hitResult) -> Arrays.stream(listeners)
			.map(listener -> listener.interact(player, world, hand, hitResult)).filter(result -> result != class_1269.field_5811).findFirst().orElse(class_1269.field_5811));

	class_1269 interact(class_1657 player, class_1937 world, class_1268 hand, class_3965 hitResult);
}
