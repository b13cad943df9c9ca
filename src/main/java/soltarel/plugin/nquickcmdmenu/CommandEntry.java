/*
 * Plain holder whose public fields the constructor sets and any code may change later.
 */
package soltarel.plugin.nquickcmdmenu;

/** A menu entry: its name and its command, without the slash. */
public class CommandEntry {

	public String name;
	public String command;

	public CommandEntry(String name, String command) {
		this.name = name;
		this.command = command;
	}
}
