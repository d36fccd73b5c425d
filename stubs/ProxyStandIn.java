// Stands in for the BungeeCord proxy: enables the plugins in a folder and runs each input line as a command.
import static org.mockito.Mockito.*;

import java.io.File;
import java.util.Scanner;
import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.plugin.PluginManager;

public class ProxyStandIn {
    public static void main(String[] args) {
        // The proxy is a Mockito deep-stub mock, so calls other than getLogger and
        // getPluginManager return mocks or defaults rather than real proxy behaviour.
        ProxyServer proxy = mock(ProxyServer.class, RETURNS_DEEP_STUBS);
        when(proxy.getLogger()).thenReturn(Logger.getLogger("Proxy"));
        PluginManager pluginManager = new PluginManager(proxy);
        when(proxy.getPluginManager()).thenReturn(pluginManager);
        ProxyServer.setInstance(proxy);
        pluginManager.detectPlugins(new File(args[0]));
        pluginManager.loadPlugins();
        pluginManager.enablePlugins();

        CommandSender console = mock(CommandSender.class, call -> {
            System.out.println(ChatColor.stripColor(call.<BaseComponent>getArgument(0).toPlainText()));
            return null;
        });
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            if (!pluginManager.dispatchCommand(console, input.nextLine())) {
                System.out.println("Command not found");
            }
        }
    }
}
