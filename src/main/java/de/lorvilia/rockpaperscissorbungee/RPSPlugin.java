/*
 * Registers the rps command with the proxy's plugin manager when the plugin is enabled.
 */
package de.lorvilia.rockpaperscissorbungee;

import net.md_5.bungee.api.plugin.Plugin;

public class RPSPlugin extends Plugin {
    @Override
    public void onEnable() {
        getProxy().getPluginManager().registerCommand(this, new RPSCommand());
    }
}
