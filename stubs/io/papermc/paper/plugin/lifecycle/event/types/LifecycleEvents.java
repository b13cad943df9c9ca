// Stand-in for Paper's lifecycle event types.
package io.papermc.paper.plugin.lifecycle.event.types;

public final class LifecycleEvents {
	/**
	 * A string here; Paper's COMMANDS is a typed lifecycle event type.
	 */
	public static final String COMMANDS = "commands";
}
