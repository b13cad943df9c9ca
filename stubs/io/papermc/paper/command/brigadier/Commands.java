// Stand-in for Paper's Brigadier command registrar.
package io.papermc.paper.command.brigadier;

import java.util.*;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class Commands {
	public final Map<String, LiteralArgumentBuilder> nodes = new HashMap<>();

	public static LiteralArgumentBuilder literal(String name) {
		return new LiteralArgumentBuilder(name, null);
	}

	/**
	 * Keys the node by its bare name, replacing any earlier one, and returns nothing; Paper's
	 * register returns the registered labels.
	 */
	public void register(LiteralArgumentBuilder node) {
		nodes.put(node.name(), node);
	}
}
