// Stand-in for the Bukkit server (no registry serves the real one): only what the plug-in, the server and the tests call.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/**
 * Whoever types a command: the console or a player. Messages sent to it are kept in order.
 */
public class CommandSender
{
    private final String name;
    public final List<String> messages = new ArrayList<String>();

    public CommandSender(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void sendMessage(String message)
    {
        messages.add(message);
    }
}
