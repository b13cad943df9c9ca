// Stand-in for Brigadier's literal builder; it stands for the built node too.
package com.mojang.brigadier.builder;

import java.util.function.ToIntFunction;

import com.mojang.brigadier.context.CommandContext;

public record LiteralArgumentBuilder(String name, ToIntFunction<CommandContext> command) {

	/**
	 * Returns a new builder and leaves this one without the command, unlike Brigadier, whose
	 * executes sets the command on the same builder and returns it.
	 */
	public LiteralArgumentBuilder executes(ToIntFunction<CommandContext> command) {
		return new LiteralArgumentBuilder(name, command);
	}

	public LiteralArgumentBuilder build() {
		return this;
	}
}
