// Stand-in for the Bukkit server (no registry serves the real one): only what the plug-in, the server and the tests call.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * A plug-in's main class. The server creates it, hands it the server and its plugin.yml, then calls
 * onEnable.
 */
public abstract class JavaPlugin
{
    private Server server;
    private PluginDescriptionFile description;

    public final void init(Server server, PluginDescriptionFile description)
    {
        this.server = server;
        this.description = description;
    }

    public Server getServer()
    {
        return server;
    }

    public PluginDescriptionFile getDescription()
    {
        return description;
    }

    public Command getCommand(String name)
    {
        return server.getCommand(name);
    }

    public void onEnable()
    {
    }
}
