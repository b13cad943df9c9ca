/*
 * Registers the cmdmenu command through Paper's Brigadier registrar. When a player runs it, the
 * manager opens that player's command menu; any other sender only gets a notice. The Bukkit
 * onCommand path does nothing and reports false.
 */
package soltarel.plugin.nquickcmdmenu;

import io.papermc.paper.command.brigadier.Commands;

import soltarel.plugin.nquickcmdmenu.nQuickCMDMenu.NQuickCMDMenu;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class QCMCommand implements CommandExecutor{
	
	private final NQuickCMDMenu plugin;
	
	public QCMCommand(NQuickCMDMenu plugin) {
		this.plugin=plugin;
	}
	
	public void registerCommands(Commands commands) {
    	// The manager is looked up once, at registration, and reused by every later execution.
    	QCMManager manager=plugin.getManager();
        commands.register(Commands.literal("cmdmenu").executes(ctx -> {
            CommandSender sender = ctx.getSource().getSender();
            if (!(sender instanceof Player p)) {
                sender.sendMessage("プレイヤーのみ実行できます");
                return 1;
            }
            manager.openMenu(p);
            return 1;
        }).build());
    }

	@Override
	public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label,
			@NotNull String @NotNull [] args) {
		return false;
	}
}
