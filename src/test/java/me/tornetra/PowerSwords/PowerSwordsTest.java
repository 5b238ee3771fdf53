/*
 * Drives the plug-in end to end inside an in-process server. Each test joins players holding
 * chosen permission nodes and types command lines through the server's dispatcher. It then sets
 * the held item and fires interact events through the plug-in manager. Finally it checks the
 * replies, the potion effects, the item's damage value, the lightning strikes and User's static
 * maps. Time moves only when a test calls the scheduler's tick, so every 200-tick wait is reached
 * by explicit ticking.
 */
package me.tornetra.PowerSwords;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Each test loads the plug-in from its plugin.yml into a new stand-in server. User's maps are static,
 * so every test's players get names no other test uses.
 */
class PowerSwordsTest
{
    /**
     * Static because JUnit makes a new test object for each test, and an instance counter would
     * restart at 0 and reuse names.
     */
    private static int players;
    private Server server;

    @BeforeEach
    void load() throws Exception
    {
        server = new Server();
        // Reads plugin.yml from the test class path, so that file must be on it.
        server.loadPlugin(getClass().getClassLoader());
    }

    private Player join(String... nodes)
    {
        // Pre-increment, so the first player ever joined is player1.
        return server.addPlayer("player" + ++players, nodes);
    }

    private List<String> type(CommandSender sender, String line)
    {
        // Clearing first makes the returned list hold only this line's replies. The list is the
        // sender's live one, so the next call empties it.
        sender.messages.clear();
        // Dispatch is false for an unknown label or when the executor returns false, so every line
        // typed here must return true, even lines that reply nothing.
        assertTrue(server.dispatchCommand(sender, line));
        return sender.messages;
    }

    private void click(Player player, Action action)
    {
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, action));
    }

    @Test
    void commandAndAliasFromPluginYmlReachTheCommand()
    {
        Player player = join();
        // Copied because the next type call clears and refills the same list.
        List<String> byName = List.copyOf(type(player, "powerswords"));
        assertEquals(8, byName.size());
        // Labels are lowercased before lookup, so the capital alias still matches.
        assertEquals(byName, type(player, "PS"));
    }

    @Test
    void infoCarriesTheVersionFromPluginYml()
    {
        assertEquals(ChatColor.GREEN + "PowerSwords v1.0", type(join(), "powerswords").get(0));
        // From a player, two extra words give the too-many-arguments reply. From the console the
        // same line gives six info lines, starting with the version.
        List<String> console = type(new CommandSender("CONSOLE"), "ps extra words");
        assertEquals(6, console.size());
        assertEquals(ChatColor.GREEN + "PowerSwords v1.0", console.get(0));
    }

    @Test
    void helpNeedsItsNode()
    {
        List<String> help = type(join("powerswords.help"), "ps help");
        assertEquals(9, help.size());
        assertEquals(ChatColor.GREEN + "PowerSwords Help and Commands", help.get(0));
        // Without the node the reply is empty, yet the command still returns true.
        assertEquals(List.of(), type(join(), "ps help"));
    }

    @Test
    void permissionsListsEachSwordNode()
    {
        List<String> perms = type(join("powerswords.wooden", "powerswords.gold"), "ps perms");
        assertEquals(11, perms.size());
        String yes = ChatColor.GREEN + "Yes!";
        String no = ChatColor.RED + "No :(";
        // Answers sit at every second line from index 2, one per sword node. With wooden and gold
        // granted, the first and fourth answers are Yes.
        assertEquals(List.of(yes, no, no, yes, no), List.of(perms.get(2), perms.get(4), perms.get(6), perms.get(8), perms.get(10)));
        // A fresh player with the same nodes, so the comparison is not against a cleared list.
        assertEquals(perms, type(join("powerswords.wooden", "powerswords.gold"), "ps permissions"));
    }

    /**
     * Columns: long word, short word, node suffix, held item id, then the expected effect's type,
     * duration and amplifier. JUnit turns the effect name into the enum.
     */
    @ParameterizedTest
    @CsvSource({
        "woodensword, ws, wooden, 268, DAMAGE_RESISTANCE, 100, 1000",
        "stonesword, ss, stone, 272, WATER_BREATHING, 100, 250",
        "goldsword, gs, gold, 283, SPEED, 200, 2",
        "diamondsword, ds, diamond, 276, REGENERATION, 200, 1000"})
    void swordGivesItsEffectUntilSwitchedOff(String word, String shortWord, String node, int item, PotionEffectType type, int duration, int amplifier)
    {
        Player player = join("powerswords." + node);
        assertEquals(1, type(player, "ps " + word).size());
        player.setItemInHand(new ItemStack(item));
        click(player, Action.RIGHT_CLICK_AIR);
        assertEquals(1, player.effects.size());
        PotionEffect effect = player.effects.get(0);
        assertEquals(List.of(type, duration, amplifier), List.of(effect.getType(), effect.getDuration(), effect.getAmplifier()));
        // Each firing adds 10 to the damage value, as the iron and timing tests also count.
        assertEquals(10, player.getItemInHand().getDurability());

        // Off again while the ready flag is back: the click does nothing.
        server.getScheduler().tick(200);
        // The short word toggles the same sword that the long word switched on.
        assertTrue(type(player, "ps " + shortWord).get(0).contains("disabled"));
        click(player, Action.RIGHT_CLICK_AIR);
        assertEquals(1, player.effects.size());
        assertEquals(10, player.getItemInHand().getDurability());
    }

    @Test
    void ironSwordStrikesTheFirstSolidBlockInFrontOrTheFiftiethBlock()
    {
        Player player = join("powerswords.iron");
        type(player, "ps is");
        player.setItemInHand(new ItemStack(267));
        // Nothing is solid yet, so the walk ends at its limit and the strike lands at x 50.
        click(player, Action.RIGHT_CLICK_AIR);
        // Waits out the 200 ticks before the second firing is allowed.
        server.getScheduler().tick(200);
        server.getWorld().setSolid(60, 64, 0);
        // Added after 60, but the walk from x 1 reaches 10 first and stops there.
        server.getWorld().setSolid(10, 64, 0);
        click(player, Action.RIGHT_CLICK_AIR);

        List<Location> strikes = server.getWorld().strikes;
        assertEquals(List.of(50, 64, 0), List.of(strikes.get(0).getBlockX(), strikes.get(0).getBlockY(), strikes.get(0).getBlockZ()));
        assertEquals(List.of(10, 64, 0), List.of(strikes.get(1).getBlockX(), strikes.get(1).getBlockY(), strikes.get(1).getBlockZ()));
        assertEquals(20, player.getItemInHand().getDurability());
        type(player, "ps ironsword");
        // Typing the command again while the sword is on switches it off and removes the name.
        assertFalse(User.ironswordlist.containsKey(player.getName()));
    }

    @Test
    void allSwitchesEverySwordOnWhileTheDiamondSwordIsOff()
    {
        Player player = join("powerswords.all", "powerswords.wooden");
        type(player, "ps ws");
        assertEquals(List.of(ChatColor.DARK_GREEN + "You've enabled all abilities on all swords!"), type(player, "ps all"));
        String name = player.getName();
        assertTrue(User.woodenswordlist.containsKey(name));
        assertTrue(User.stoneswordlist.containsKey(name) && User.ironswordlist.containsKey(name)
            && User.goldswordlist.containsKey(name) && User.diamondswordlist.containsKey(name));
        // The player lacks the gold node, yet the expected effect shows the click fires once "all"
        // has switched the sword on.
        player.setItemInHand(new ItemStack(283));
        click(player, Action.RIGHT_CLICK_AIR);
        assertEquals(PotionEffectType.SPEED, player.effects.get(0).getType());
    }

    @Test
    void tooManyArgumentsHintsWithTheLabelTyped()
    {
        assertEquals(List.of(ChatColor.RED + "Too many arguments!", ChatColor.RED + "Find commands here! /ps help"), type(join(), "ps a b"));
    }

    @Test
    void missingNodeOrOtherCaseDoesNothing()
    {
        Player player = join("powerswords.wooden");
        // Capitals get no reply, so word matching is case-sensitive.
        assertEquals(List.of(), type(player, "ps WS"));
        assertEquals(List.of(), type(player, "ps ss"));
        // "all" needs its own node, which this player lacks.
        assertEquals(List.of(), type(player, "ps all"));
        assertFalse(User.woodenswordlist.containsKey(player.getName()) || User.stoneswordlist.containsKey(player.getName()));
    }

    @Test
    void onlyARightClickInTheAirWithTheSwordFiresAndThenWaits200Ticks()
    {
        Player player = join("powerswords.wooden");
        type(player, "ps ws");
        // Stone sword held while only wooden is on, so no effect.
        player.setItemInHand(new ItemStack(272));
        click(player, Action.RIGHT_CLICK_AIR);
        player.setItemInHand(new ItemStack(268));
        click(player, Action.RIGHT_CLICK_BLOCK);
        click(player, Action.LEFT_CLICK_AIR);
        assertEquals(0, player.effects.size());

        // Fires at tick 0, so the next use is allowed when the count reaches 200.
        click(player, Action.RIGHT_CLICK_AIR);
        server.getScheduler().tick(199);
        // At tick 199 the wait is not over, so this click adds nothing.
        click(player, Action.RIGHT_CLICK_AIR);
        assertEquals(1, player.effects.size());
        // Reaches tick 200, when the scheduled task runs and allows firing again.
        server.getScheduler().tick(1);
        click(player, Action.RIGHT_CLICK_AIR);
        assertEquals(2, player.effects.size());
        // Two firings, 10 each.
        assertEquals(20, player.getItemInHand().getDurability());
    }
}
