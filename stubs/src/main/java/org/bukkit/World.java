// Stand-in for the Bukkit server (no registry serves the real one): only what the plug-in, the server and the tests call.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.block.Block;

/**
 * A world of air and solid blocks. Lightning strikes are kept in the order they came.
 */
public class World
{
    private final Set<List<Integer>> solid = new HashSet<List<Integer>>();
    public final List<Location> strikes = new ArrayList<Location>();

    public void setSolid(int x, int y, int z)
    {
        solid.add(List.of(x, y, z));
    }

    public boolean isSolid(int x, int y, int z)
    {
        return solid.contains(List.of(x, y, z));
    }

    public Block getBlockAt(int x, int y, int z)
    {
        return new Block(this, x, y, z);
    }

    public void strikeLightning(Location location)
    {
        strikes.add(location);
    }
}
