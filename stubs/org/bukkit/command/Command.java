// Stand-in for Bukkit's plug-in command.
package org.bukkit.command;

/**
 * A record here; Bukkit's Command is an abstract class.
 */
public record Command(String name, CommandExecutor executor) {
}
