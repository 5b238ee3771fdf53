/*
 * Holds per-player flags as static maps keyed by player name: a name's presence means the flag is
 * set, and the stored Boolean is always true. The five sword maps record which powers a player has
 * switched on through the command. The other maps record whether a power is ready to fire, and
 * playerListener removes such a flag on use and re-adds it from a delayed task. Every enable is a
 * put and every disable a remove, so repeating either call leaves the map unchanged.
 */
package me.tornetra.PowerSwords;

import java.util.HashMap;

import org.bukkit.entity.Player;

/**
 * No instances are made; the command handler, the event handler and the scheduled sync tasks all
 * reach this shared state through static fields, from the server's main thread.
 */
public class User
{
    /**
     * Keys are names, not Player objects, so an entry stays after the Player instance it came from
     * and is found again by that name.
     */
    public static HashMap<String, Boolean> woodenswordlist = new HashMap<String, Boolean>();

    public static void enableWoodenSwordPower(Player player)
    {
        woodenswordlist.put(player.getName(), true);
    }

    public static void disableWoodenSwordPower(Player player)
    {
        woodenswordlist.remove(player.getName());
    }
    public static HashMap<String, Boolean> stoneswordlist = new HashMap<String, Boolean>();

    public static void enableStoneSwordPower(Player player)
    {
        stoneswordlist.put(player.getName(), true);
    }

    public static void disableStoneSwordPower(Player player)
    {
        stoneswordlist.remove(player.getName());
    }
    public static HashMap<String, Boolean> ironswordlist = new HashMap<String, Boolean>();

    public static void enableIronSwordPower(Player player)
    {
        ironswordlist.put(player.getName(), true);
    }

    public static void disableIronSwordPower(Player player)
    {
        ironswordlist.remove(player.getName());
    }
    public static HashMap<String, Boolean> goldswordlist = new HashMap<String, Boolean>();

    public static void enableGoldSwordPower(Player player)
    {
        goldswordlist.put(player.getName(), true);
    }

    public static void disableGoldSwordPower(Player player)
    {
        goldswordlist.remove(player.getName());
    }
    public static HashMap<String, Boolean> diamondswordlist = new HashMap<String, Boolean>();

    public static void enableDiamondSwordPower(Player player)
    {
        diamondswordlist.put(player.getName(), true);
    }

    public static void disableDiamondSwordPower(Player player)
    {
        diamondswordlist.remove(player.getName());
    }
    /**
     * Ready flag for the diamond power: DiamondSword applies regeneration only while the name is
     * present.
     */
    public static HashMap<String, Boolean> regen = new HashMap<String, Boolean>();

    public static void enableRegen(Player player)
    {
        regen.put(player.getName(), true);
    }

    public static void disableRegen(Player player) {
        regen.remove(player.getName());
    }
    /**
     * Ready flag for the stone power, checked and cleared by StoneSword.
     */
    public static HashMap<String, Boolean> waterBreathing = new HashMap<String, Boolean>();

    public static void enableWaterBreathing(Player player)
    {
        waterBreathing.put(player.getName(), true);
    }

    public static void disableWaterBreathing(Player player)
    {
        waterBreathing.remove(player.getName());
    }
    /**
     * Ready flag for the wooden power, checked and cleared by WoodenSword.
     */
    public static HashMap<String, Boolean> damager = new HashMap<String, Boolean>();

    public static void enableDamageR(Player player)
    {
        damager.put(player.getName(), true);
    }

    public static void disableDamageR(Player player)
    {
        damager.remove(player.getName());
    }
    /**
     * Ready flag for the gold power, checked and cleared by GoldSword.
     */
    public static HashMap<String, Boolean> speed = new HashMap<String, Boolean>();

    public static void enableSpeed(Player player)
    {
        speed.put(player.getName(), true);
    }

    public static void disableSpeed(Player player)
    {
        speed.remove(player.getName());
    }
    public static HashMap<String, Boolean> haste = new HashMap<String, Boolean>();

    public static void enableHaste(Player player)
    {
        haste.put(player.getName(), true);
    }

    public static void disableHaste(Player player)
    {
        haste.remove(player.getName());
    }
    /**
     * Ready flag for the iron power, checked and cleared by IronSword.
     */
    public static HashMap<String, Boolean> smite = new HashMap<String, Boolean>();

    public static void enableSmite(Player player)
    {
        smite.put(player.getName(), true);
    }

    public static void disableSmite(Player player)
    {
        smite.remove(player.getName());
    }
}
