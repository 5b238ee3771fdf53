// Stand-in for the Bukkit server (no registry serves the real one): only what the plug-in, the server and the tests call.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

/**
 * A player who stands with their eyes at block 0, 64, 0 and faces east (+x). Holds air until given
 * an item. Potion effects received are kept in order.
 */
public class Player
  extends CommandSender
{
    private final World world;
    private final Set<String> permissions;
    public final List<PotionEffect> effects = new ArrayList<PotionEffect>();
    private ItemStack itemInHand = new ItemStack(0);

    public Player(String name, World world, Set<String> permissions)
    {
        super(name);
        this.world = world;
        this.permissions = permissions;
    }

    public boolean hasPermission(String node)
    {
        return permissions.contains(node);
    }

    public World getWorld()
    {
        return world;
    }

    public ItemStack getItemInHand()
    {
        return itemInHand;
    }

    public void setItemInHand(ItemStack item)
    {
        itemInHand = item;
    }

    public boolean addPotionEffect(PotionEffect effect)
    {
        return effects.add(effect);
    }

    /**
     * Walks from the eyes the way the player faces, one block a step, and returns the first solid
     * block, or the block maxDistance away when none is. Only air is see-through, so a transparent
     * set other than null is not kept apart.
     */
    public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance)
    {
        Block block = world.getBlockAt(0, 64, 0);
        for (int step = 1; step <= maxDistance; step++)
        {
            block = world.getBlockAt(step, 64, 0);
            if (block.isSolid())
            {
                break;
            }
        }
        return block;
    }
}
