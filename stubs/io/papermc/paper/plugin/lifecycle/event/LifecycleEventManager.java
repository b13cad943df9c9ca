// Stand-in for Paper's lifecycle event manager.
package io.papermc.paper.plugin.lifecycle.event;

import java.util.*;
import java.util.function.Consumer;

import io.papermc.paper.plugin.lifecycle.event.registrar.ReloadableRegistrarEvent;

public class LifecycleEventManager {
	public final List<Consumer<ReloadableRegistrarEvent>> handlers = new ArrayList<>();

	/**
	 * The type is ignored, so every handler gets every event; Paper runs a handler only for the
	 * type it was registered for.
	 */
	public void registerEventHandler(String type, Consumer<ReloadableRegistrarEvent> handler) {
		handlers.add(handler);
	}
}
