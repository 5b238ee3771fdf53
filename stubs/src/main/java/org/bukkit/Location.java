// Stand-in for the Bukkit server (no registry serves the real one): only what the plug-in, the server and the tests call.
package org.bukkit;

public class Location
{
    private final double x;
    private final double y;
    private final double z;

    public Location(double x, double y, double z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getBlockX()
    {
        return (int) Math.floor(x);
    }

    public int getBlockY()
    {
        return (int) Math.floor(y);
    }

    public int getBlockZ()
    {
        return (int) Math.floor(z);
    }
}
