package me.tornetra.PowerSwords;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class, named in plugin.yml.
 */
public class PowerSwords
  extends JavaPlugin
{
    public static PowerSwords plugin;

    @Override
    public void onEnable()
    {
        // Set first: CommandPowerswords reads the description through it when it is built.
        plugin = this;
        getCommand("powerswords").setExecutor(new CommandPowerswords());
        getServer().getPluginManager().registerEvents(new playerListener(), this);
    }
}
