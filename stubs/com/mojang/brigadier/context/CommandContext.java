// Stand-in for Brigadier's command context.
package com.mojang.brigadier.context;

import io.papermc.paper.command.brigadier.CommandSourceStack;

/**
 * Carries only the source; Brigadier's context also holds parsed arguments and input.
 */
public record CommandContext(CommandSourceStack getSource) {
}
