/*
 * Enables the plugin against a deep-stubbed proxy backed by a real PluginManager, then dispatches
 * command lines through that manager and reads back what reached a mocked sender. Each test gets a
 * freshly enabled plugin from the @Before method, and dispatch returns the sender's messages as
 * plain text.
 */
package de.lorvilia.rockpaperscissorbungee;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.plugin.PluginManager;
import org.junit.Before;
import org.junit.Test;

public class RPSPluginTest {
    private final ProxyServer proxy = mock(ProxyServer.class, RETURNS_DEEP_STUBS);
    private final PluginManager pluginManager = new PluginManager(proxy);

    @Before
    public void enablePlugin() {
        when(proxy.getPluginManager()).thenReturn(pluginManager);
        // A partial mock runs the real onEnable but returns the mocked proxy from getProxy, so the
        // command registers with pluginManager above.
        RPSPlugin plugin = mock(RPSPlugin.class, CALLS_REAL_METHODS);
        doReturn(proxy).when(plugin).getProxy();
        plugin.onEnable();
    }

    private List<String> dispatch(String commandLine) {
        CommandSender sender = mock(CommandSender.class);
        pluginManager.dispatchCommand(sender, commandLine);
        // Every call on the sender is read as a message whose first argument is a component, with
        // colour codes stripped before comparing.
        return mockingDetails(sender).getInvocations().stream()
                .map(call -> ChatColor.stripColor(call.<BaseComponent>getArgument(0).toPlainText())).toList();
    }

    @Test
    public void enabledPluginPromptsForMissingOrUnknownChoice() {
        for (String commandLine : List.of("rps", "rps lizard")) {
            assertEquals(List.of("Bot: Choose either rock, paper or scissors"), dispatch(commandLine));
        }
    }

    @Test(timeout = 10000)
    public void roundsFollowTheRules() {
        List<String> choices = List.of("rock", "paper", "scissors");
        Set<Integer> seen = new HashSet<>();
        // The test sets the player's choice but not the bot's, so it cycles choices until all nine
        // pairs appear; the timeout stops an endless loop.
        for (int player = 0; seen.size() < 9; player = (player + 1) % 3) {
            List<String> messages = dispatch("rps " + choices.get(player).toUpperCase() + " extra");
            int bot = choices.indexOf(messages.get(0).replace("Bot: I choose ", ""));
            // For example, paper (1) beats rock (0) because (1 + 2) % 3 is 0.
            String outcome = player == bot ? "It's a draw" : (player + 2) % 3 == bot ? "You won!!!" : "I won!!!";
            assertEquals(List.of("Bot: I choose " + choices.get(bot), "Bot: " + outcome), messages);
            seen.add(player * 3 + bot);
        }
    }
}
