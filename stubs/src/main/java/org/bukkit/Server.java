// Stand-in for the Bukkit server (no registry serves the real one): only what the plug-in, the server and the tests call.
package org.bukkit;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The server's part: loads a plug-in from its plugin.yml, dispatches typed command lines, and holds
 * the plug-in manager, the scheduler, one world and the players who joined.
 */
public class Server
{
    private final Map<String, Command> commands = new HashMap<String, Command>();
    private final Map<String, Player> players = new LinkedHashMap<String, Player>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final World world = new World();

    /**
     * Reads plugin.yml from the loader, creates the main class, registers each command under its
     * name and aliases (case is ignored), then calls onEnable.
     */
    @SuppressWarnings("unchecked")
    public JavaPlugin loadPlugin(ClassLoader loader) throws IOException, ReflectiveOperationException
    {
        PluginDescriptionFile description;
        try (InputStream stream = loader.getResourceAsStream("plugin.yml"))
        {
            if (stream == null)
            {
                throw new IOException("No plugin.yml found");
            }
            description = new PluginDescriptionFile(stream);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(this, description);
        for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet())
        {
            Command command = new Command(entry.getKey());
            commands.put(entry.getKey().toLowerCase(), command);
            for (String alias : (List<String>) entry.getValue().getOrDefault("aliases", List.of()))
            {
                commands.put(alias.toLowerCase(), command);
            }
        }
        plugin.onEnable();
        return plugin;
    }

    public Command getCommand(String label)
    {
        return commands.get(label.toLowerCase());
    }

    /**
     * Splits the line into the label and the words after it and hands them to the command the label
     * names. Returns false when no command has that name or alias.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine)
    {
        String[] words = commandLine.trim().split(" +");
        Command command = getCommand(words[0]);
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public Player addPlayer(String name, String... permissions)
    {
        Player player = new Player(name, world, new HashSet<String>(Arrays.asList(permissions)));
        players.put(name, player);
        return player;
    }

    public Player getPlayer(String name)
    {
        return players.get(name);
    }

    public Collection<Player> getOnlinePlayers()
    {
        return players.values();
    }

    public PluginManager getPluginManager()
    {
        return pluginManager;
    }

    public BukkitScheduler getScheduler()
    {
        return scheduler;
    }

    public World getWorld()
    {
        return world;
    }
}
