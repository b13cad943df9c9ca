// Stand-in for Paper's registrar event.
package io.papermc.paper.plugin.lifecycle.event.registrar;

import io.papermc.paper.command.brigadier.Commands;

/**
 * Holds only the registrar; Paper's event also reports its cause.
 */
public record ReloadableRegistrarEvent(Commands registrar) {
}
