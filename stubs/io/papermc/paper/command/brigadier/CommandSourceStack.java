// Stand-in for Paper's command source.
package io.papermc.paper.command.brigadier;

import org.bukkit.command.CommandSender;

/**
 * Gives only the sender; Paper's source also gives location and executor.
 */
public record CommandSourceStack(CommandSender getSender) {
}
