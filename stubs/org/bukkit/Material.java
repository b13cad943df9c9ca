// Stand-in for Bukkit's materials.
package org.bukkit;

/**
 * Only two materials here, out of Bukkit's long list.
 */
public enum Material { BLACK_STAINED_GLASS_PANE, PAPER }
