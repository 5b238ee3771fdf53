// Stand-in for the Bukkit server (no registry serves the real one): only what the plug-in, the server and the tests call.
package org.bukkit.inventory;

public class ItemStack
{
    private final int typeId;
    private short durability;

    public ItemStack(int typeId)
    {
        this.typeId = typeId;
    }

    public int getTypeId()
    {
        return typeId;
    }

    public short getDurability()
    {
        return durability;
    }

    public void setDurability(short durability)
    {
        this.durability = durability;
    }
}
