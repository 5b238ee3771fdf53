// Stand-in for the Bukkit server (no registry serves the real one): only what the plug-in, the server and the tests call.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;

public class Block
{
    private final World world;
    private final int x;
    private final int y;
    private final int z;

    public Block(World world, int x, int y, int z)
    {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public boolean isSolid()
    {
        return world.isSolid(x, y, z);
    }

    public Location getLocation()
    {
        return new Location(x, y, z);
    }
}
