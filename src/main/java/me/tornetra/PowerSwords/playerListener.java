/*
 * Turns right-clicks into sword powers. On each right-click into the air, the handler finds the
 * sword whose enable flag in User is set and whose item type id matches the held item, and calls
 * that sword's method. Each power method acts only while its ready flag is present; it applies its
 * effect, removes the flag, schedules a task that puts the flag back 200 ticks later, and adds 10
 * to the held item's durability value. Removing the flag and re-adding it later forms the
 * cooldown; nothing else here limits how often a power fires.
 */
package me.tornetra.PowerSwords;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class playerListener
  implements Listener
{
    /**
     * The five type ids compared below are distinct, so at most one power method runs per click;
     * right-clicks on a block use a different action and never trigger a power.
     */
    @EventHandler(priority=EventPriority.HIGH)
    public void rightClickBlockChecker(PlayerInteractEvent event)
    {
        Player player = event.getPlayer();
        if ((event.getAction().equals(Action.RIGHT_CLICK_AIR)) && (User.woodenswordlist.containsKey(player.getName())) && (player.getItemInHand().getTypeId() == 268))
        {
            WoodenSword(player);
        }
        if (((event.getAction().equals(Action.RIGHT_CLICK_AIR)) && (User.stoneswordlist.containsKey(player.getName())) && (player.getItemInHand().getTypeId() == 272)))
        {
            StoneSword(player);
        }
        if (((event.getAction().equals(Action.RIGHT_CLICK_AIR)) && (User.ironswordlist.containsKey(player.getName())) && (player.getItemInHand().getTypeId() == 267)))
        {
            IronSword(player);
        }
        if (((event.getAction().equals(Action.RIGHT_CLICK_AIR)) && (User.goldswordlist.containsKey(player.getName())) && (player.getItemInHand().getTypeId() == 283)))
        {
            GoldSword(player);
        }
        if (((event.getAction().equals(Action.RIGHT_CLICK_AIR)) && (User.diamondswordlist.containsKey(player.getName())) && (player.getItemInHand().getTypeId() == 276)))
        {
            DiamondSword(player);
        }
    }

    public void WoodenSword(Player player) {
        if (User.damager.containsKey(player.getName()))
        {
            // The effect lasts 100 ticks, about 5 seconds at the usual 20 ticks per second, so it
            // ends well before the 200-tick cooldown makes the power ready again.
            player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 100, 1000));
            // The flag is removed before the re-enable is scheduled, so a second click within the
            // cooldown fails the check above.
            User.disableDamageR(player);
            allowDamageR(player);
            short dur = player.getItemInHand().getDurability();
            // Adds wear: a durability value of 5 becomes 15, and the short cast wraps negative
            // once the sum passes 32767.
            player.getItemInHand().setDurability((short)(dur + 10));
        }
    }

    public void StoneSword(Player player)
    {
        if (User.waterBreathing.containsKey(player.getName()))
        {
            player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 100, 250));
            User.disableWaterBreathing(player);
            allowWaterBreathing(player);
            short dur = player.getItemInHand().getDurability();
            player.getItemInHand().setDurability((short)(dur + 10));
        }
    }

    public void IronSword(Player player)
    {
        if (User.smite.containsKey(player.getName())) {
            World world = player.getWorld();
            // Lightning strikes the location of the block the player is looking at, searched up to
            // 50 blocks away.
            Block targetblock = player.getTargetBlock(null, 50);
            Location location = targetblock.getLocation();
            world.strikeLightning(location);
            User.disableSmite(player);
            allowSmite(player);
            short dur = player.getItemInHand().getDurability();
            player.getItemInHand().setDurability((short)(dur + 10));
        }
    }

    public void GoldSword(Player player)
    {
        if (User.speed.containsKey(player.getName()))
        {
            // Speed lasts 200 ticks, the same as the cooldown, so clicking as soon as the flag
            // returns keeps the effect running without a gap.
            player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 200, 2));
            User.disableSpeed(player);
            allowSpeed(player);
            short dur = player.getItemInHand().getDurability();
            player.getItemInHand().setDurability((short)(dur + 10));
        }
    }

    public void DiamondSword(Player player)
    {
        if (User.regen.containsKey(player.getName()))
        {
            // Regeneration also lasts 200 ticks, matching the cooldown in the same way as the gold
            // power.
            player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 200, 1000));
            User.disableRegen(player);
            allowRegen(player);
            short dur = player.getItemInHand().getDurability();
            player.getItemInHand().setDurability((short)(dur + 10));
        }
    }

    /**
     * Schedules a one-shot sync task that runs on the main thread after 200 ticks and only re-adds
     * the ready flag. So a use at tick 1000 is ready again at tick 1200, whether or not the sword
     * is still enabled.
     */
    public void allowRegen(final Player player)
    {
        PowerSwords.plugin.getServer().getScheduler().scheduleSyncDelayedTask(PowerSwords.plugin, new Runnable()
        {
            @Override
            public void run()
            {
                User.enableRegen(player);
            }
        }
        , 200L);
    }

    public void allowWaterBreathing(final Player player)
    {
        PowerSwords.plugin.getServer().getScheduler().scheduleSyncDelayedTask(PowerSwords.plugin, new Runnable()
        {
            @Override
            public void run() {
                User.enableWaterBreathing(player);
            }
        }
        , 200L);
    }

    public void allowDamageR(final Player player)
    {
        PowerSwords.plugin.getServer().getScheduler().scheduleSyncDelayedTask(PowerSwords.plugin, new Runnable()
        {
            @Override
            public void run() {
                User.enableDamageR(player);
            }
        }
        , 200L);
    }

    public void allowSpeed(final Player player)
    {
        PowerSwords.plugin.getServer().getScheduler().scheduleSyncDelayedTask(PowerSwords.plugin, new Runnable()
        {
            @Override
            public void run() {
                User.enableSpeed(player);
            }
        }
        , 200L);
    }

    public void allowHaste(final Player player)
    {
        PowerSwords.plugin.getServer().getScheduler().scheduleSyncDelayedTask(PowerSwords.plugin, new Runnable()
        {
            @Override
            public void run() {
                User.enableHaste(player);
            }
        }
        , 200L);
    }

    public void allowSmite(final Player player)
    {
        PowerSwords.plugin.getServer().getScheduler().scheduleSyncDelayedTask(PowerSwords.plugin, new Runnable()
        {
            @Override
            public void run() {
                User.enableSmite(player);
            }
        }
        , 200L);
    }
}
