// Stand-in for Bukkit's command sender: prints and keeps its messages.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
	private final String name;
	public final List<String> messages = new ArrayList<>();

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Also keeps and prints each message with the sender's name, which Bukkit's sender does not.
	 */
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}
}
