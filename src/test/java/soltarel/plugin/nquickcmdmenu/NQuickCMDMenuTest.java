/*
 * Drives the plug-in through the stub server: each test starts it in a temporary plugins folder
 * with a locale, then feeds lines that are commands, console commands, clicks written as "click
 * <slot> <type>", or otherwise chat. It checks the messages sent and the printed form of the
 * menu's items. Starting again in the same folder keeps the files already written there, which the
 * restart test relies on.
 */
package soltarel.plugin.nquickcmdmenu;

import static org.bukkit.Bukkit.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;

import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NQuickCMDMenuTest {

	@TempDir
	File plugins;

	/**
	 * Calling it twice in one test starts a new server over the same folder, so only saved files
	 * carry over.
	 */
	void play(String locale, String... lines) throws Exception {
		start(plugins, locale);
		for (String line : lines) {
			input(line);
		}
	}

	/**
	 * Goes through the player's open view, so it throws NullPointerException when no menu is open
	 * or the slot is empty; the text is material, display name and lore list.
	 */
	String item(int slot) {
		return player.view.getTopInventory().getItem(slot).toString();
	}

	/**
	 * Throws IndexOutOfBoundsException when the player has received nothing yet.
	 */
	String lastMessage() {
		return player.messages.get(player.messages.size() - 1);
	}

	@Test
	void startAndAskForACommand() throws Exception {
		play("en_us", "/cmdmenu", "click 0 LEFT");
		assertTrue(new File(plugins, "nQuickCMDMenu/config.yml").exists());
		assertEquals("§aType the command in chat", lastMessage());
	}

	@Test
	void openMenuForPlayersOnly() throws Exception {
		// The console attempt is refused, and that refusal is the only message the console list
		// may hold.
		play("ja_jp", "console cmdmenu", "/cmdmenu");
		assertEquals(List.of("プレイヤーのみ実行できます"), console.messages);
		assertEquals("コマンドメニュー", player.view.getTopInventory().getTitle());
		assertEquals(54, player.view.getTopInventory().getSize());
		assertEquals("BLACK_STAINED_GLASS_PANE §7未登録 [§e左クリックで登録]", item(53));
	}

	@Test
	void registerFromChat() throws Exception {
		play("en_us", "/cmdmenu", "click 0 LEFT");
		// Fires the chat event directly, not through input, so the test can keep it and check it
		// was cancelled; the tick then runs any tasks that were queued.
		AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, "/echo hi");
		getPluginManager().callEvent(chat);
		getScheduler().tick();
		assertTrue(chat.isCancelled());
		assertEquals("PAPER §aNo name [§7Command:, §f/echo hi, §eLeft-click to run, §eRight-click to change, "
				+ "§eQ to rename, §cShift-right-click to delete]", item(0));
	}

	@Test
	void runOnlyPluginCommands() throws Exception {
		// Only echo is known to the stub server, so the entry in slot 1 fails to run while slot 0
		// prints its arguments joined by spaces.
		play("en_us", "/cmdmenu", "click 0 LEFT", "echo hi there", "click 1 LEFT", "nosuch hi", "click 1 LEFT");
		assertEquals("§cNo such command", lastMessage());
		input("click 0 LEFT");
		assertEquals("hi there", lastMessage());
	}

	@Test
	void changeCommand() throws Exception {
		play("en_us", "/cmdmenu", "click 0 LEFT", "echo a", "click 0 RIGHT");
		assertEquals("§aType the new command in chat", lastMessage());
		input("echo b");
		assertTrue(item(0).contains("/echo b"));
	}

	@Test
	void rename() throws Exception {
		play("en_us", "/cmdmenu", "click 0 LEFT", "echo a", "click 0 DROP");
		assertEquals("§aType the name in chat", lastMessage());
		input("Home");
		assertEquals("§aRenamed", lastMessage());
		assertTrue(item(0).startsWith("PAPER §aHome"));
	}

	@Test
	void deleteKeepsLaterSlotsAndRefillsOnLeftClickOnly() throws Exception {
		// After slot 0 is deleted, the view must still be open after shift-left and right clicks
		// on it, and a plain left click then asks for a command.
		play("en_us", "/cmdmenu", "click 0 LEFT", "echo a", "click 1 LEFT", "echo b", "click 0 SHIFT_RIGHT");
		assertEquals("§cDeleted", lastMessage());
		assertTrue(item(0).startsWith("BLACK"));
		assertTrue(item(1).contains("/echo b"));
		input("click 0 SHIFT_LEFT");
		input("click 0 RIGHT");
		assertNotNull(player.view);
		input("click 0 LEFT");
		assertEquals("§aType the command in chat", lastMessage());
	}

	@Test
	void keepEntriesAcrossRestart() throws Exception {
		// The third run only opens the menu, so what it shows comes from what the two earlier runs
		// saved.
		play("en_us", "/cmdmenu", "click 2 SHIFT_LEFT", "echo c", "click 2 DROP", "Home");
		play("en_us", "/cmdmenu", "click 0 LEFT", "echo a");
		play("en_us", "/cmdmenu");
		assertTrue(item(0).contains("/echo a"));
		assertTrue(item(1).startsWith("BLACK"));
		assertTrue(item(2).startsWith("PAPER §aHome"));
	}

	@Test
	void unknownLocaleGetsEnglish() throws Exception {
		play("fr_fr", "/cmdmenu");
		assertEquals("Command Menu", player.view.getTopInventory().getTitle());
	}

	@Test
	void cancelEveryClickButActOnMenuSlotsOnly() throws Exception {
		play("en_us", "/cmdmenu");
		// With a 54-slot menu and a 36-slot bottom, 60 lies in the player's own inventory and -999
		// in neither. Every click must be cancelled, but only 53 closes the view, so 53 comes
		// last.
		for (int slot : new int[] { 60, -999, 53 }) {
			InventoryClickEvent click = new InventoryClickEvent(player.view, slot, ClickType.LEFT);
			getPluginManager().callEvent(click);
			assertTrue(click.isCancelled());
			assertEquals(slot == 53, player.view == null);
		}
	}
}
