// Stand-in for the Bukkit server (no registry serves the real one): only what the plug-in, the server and the tests call.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

/**
 * The start: loads the plug-in jar named by the first argument, then reads lines from standard input
 * and prints what each one caused.
 */
public class Console
{
    static final String LINES = "Lines: join NAME [NODE...] | hold NAME ITEM_ID | type NAME /COMMAND | "
        + "click NAME [RIGHT_CLICK_AIR|RIGHT_CLICK_BLOCK|LEFT_CLICK_AIR] | block X Y Z | tick N | any other line is a console command";

    public static void main(String[] args) throws Exception
    {
        Server server = new Server();
        URL jar = new File(args[0]).toURI().toURL();
        server.loadPlugin(new URLClassLoader(new URL[] { jar }, Console.class.getClassLoader()));
        System.out.println("Loaded " + args[0] + ". " + LINES);
        CommandSender console = new CommandSender("CONSOLE");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine())
        {
            if (line.isBlank())
            {
                continue;
            }
            Map<ItemStack, Short> damage = new IdentityHashMap<ItemStack, Short>();
            for (Player player : server.getOnlinePlayers())
            {
                damage.put(player.getItemInHand(), player.getItemInHand().getDurability());
            }
            try
            {
                run(server, console, line.trim().split(" +"));
            }
            catch (RuntimeException e)
            {
                System.out.println("Could not do that: " + e.getMessage() + ". " + LINES);
            }
            printCaused(server, console, damage);
        }
    }

    private static void run(Server server, CommandSender console, String[] words)
    {
        switch (words[0])
        {
            case "join":
                server.addPlayer(words[1], Arrays.copyOfRange(words, 2, words.length));
                break;
            case "hold":
                player(server, words[1]).setItemInHand(new ItemStack(Integer.parseInt(words[2])));
                break;
            case "type":
                String commandLine = String.join(" ", Arrays.copyOfRange(words, 2, words.length));
                if (!server.dispatchCommand(player(server, words[1]), commandLine.replaceFirst("^/", "")))
                {
                    System.out.println("Unknown command: " + commandLine);
                }
                break;
            case "click":
                Action action = words.length > 2 ? Action.valueOf(words[2].toUpperCase()) : Action.RIGHT_CLICK_AIR;
                server.getPluginManager().callEvent(new PlayerInteractEvent(player(server, words[1]), action));
                break;
            case "block":
                server.getWorld().setSolid(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                break;
            case "tick":
                server.getScheduler().tick(Long.parseLong(words[1]));
                break;
            default:
                if (!server.dispatchCommand(console, String.join(" ", words)))
                {
                    System.out.println("Unknown command: " + words[0]);
                }
        }
    }

    private static Player player(Server server, String name)
    {
        Player player = server.getPlayer(name);
        if (player == null)
        {
            throw new IllegalArgumentException("no player named " + name + " has joined");
        }
        return player;
    }

    private static void printCaused(Server server, CommandSender console, Map<ItemStack, Short> damage)
    {
        for (Player player : server.getOnlinePlayers())
        {
            String name = player.getName();
            player.messages.forEach(message -> System.out.println("[to " + name + "] " + message));
            for (PotionEffect effect : player.effects)
            {
                System.out.println("[" + name + "] effect " + effect.getType() + ", " + effect.getDuration() + " ticks, amplifier " + effect.getAmplifier());
            }
            ItemStack item = player.getItemInHand();
            if (damage.containsKey(item) && damage.get(item) != item.getDurability())
            {
                System.out.println("[" + name + "] item " + item.getTypeId() + " damage value " + item.getDurability());
            }
            player.messages.clear();
            player.effects.clear();
        }
        console.messages.forEach(System.out::println);
        console.messages.clear();
        for (Location strike : server.getWorld().strikes)
        {
            System.out.println("lightning strikes block " + strike.getBlockX() + " " + strike.getBlockY() + " " + strike.getBlockZ());
        }
        server.getWorld().strikes.clear();
    }
}
