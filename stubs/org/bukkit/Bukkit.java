// Stand-in for Bukkit's static entry point and the server behind it (see README.md).
package org.bukkit;

import java.io.File;
import java.util.*;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import io.papermc.paper.command.brigadier.*;
import io.papermc.paper.plugin.lifecycle.event.registrar.ReloadableRegistrarEvent;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
	static Map<String, Command> commands;
	static Commands brigadier;
	static PluginManager pluginManager;
	static BukkitScheduler scheduler;
	public static CommandSender console;
	public static Player player;

	/**
	 * Not in Bukkit: builds a fresh server on each call, then creates the class named by main in
	 * plugin.yml. It gives that class the folder plugins/<name>, enables it, and hands each
	 * lifecycle handler one commands event with the shared registrar.
	 */
	public static void start(File plugins, String locale) throws Exception {
		commands = new HashMap<>();
		brigadier = new Commands();
		pluginManager = new PluginManager();
		scheduler = new BukkitScheduler();
		console = new CommandSender("console");
		player = new Player("Steve", locale);
		// echo stands for other plug-ins' commands.
		commands.put("echo", new Command("echo", (sender, command, label, args) -> {
			sender.sendMessage(String.join(" ", args));
			return true;
		}));
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.init(new File(plugins, (String) yml.get("name")));
		plugin.onEnable();
		plugin.getLifecycleManager().handlers.forEach(handler -> handler.accept(new ReloadableRegistrarEvent(brigadier)));
	}

	// Runs one line of input, then the tasks it queued.
	public static void input(String line) throws Exception {
		String[] words = line.split(" ");
		if (line.startsWith("/")) {
			dispatchCommand(player, line.substring(1));
		} else if (words[0].equals("console")) {
			// substring(8) drops "console " with its space, so "console cmdmenu" runs cmdmenu.
			dispatchCommand(console, line.substring(8));
		} else if (words[0].equals("click")) {
			// Clicks are dropped while no menu is open.
			if (player.view != null) {
				pluginManager.callEvent(new InventoryClickEvent(player.view, Integer.parseInt(words[1]), ClickType.valueOf(words[2])));
			}
		} else {
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, line);
			pluginManager.callEvent(chat);
			// Uncancelled chat is printed as a normal chat line.
			if (!chat.isCancelled()) {
				System.out.println("<" + player.getName() + "> " + line);
			}
		}
		scheduler.tick();
	}

	/**
	 * Not in Bukkit: a console loop over stdin, with the locale from the first argument, that
	 * prints exceptions and keeps reading.
	 */
	public static void main(String[] args) throws Exception {
		start(new File("plugins"), args.length > 0 ? args[0] : "en_us");
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			try {
				input(in.nextLine());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * No size check here; Bukkit rejects custom sizes that are not a multiple of 9 from 9 to 54.
	 */
	public static Inventory createInventory(InventoryHolder holder, int size, String title) {
		return new Inventory(holder, size, title);
	}

	/**
	 * Looks only in the map start fills, which holds just echo, so any other name gives null.
	 */
	public static Command getPluginCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Brigadier nodes win over commands of the same name; their result and the rest of the line
	 * are ignored and true is returned. Words split on single spaces, so a double space gives an
	 * empty argument.
	 */
	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		LiteralArgumentBuilder node = brigadier.nodes.get(words[0]);
		if (node != null) {
			node.command().applyAsInt(new CommandContext(new CommandSourceStack(sender)));
			return true;
		}
		Command command = commands.get(words[0]);
		return command != null
				&& command.executor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}
}
