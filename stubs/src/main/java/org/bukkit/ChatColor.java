// Stand-in for the Bukkit server (no registry serves the real one): only what the plug-in, the server and the tests call.
package org.bukkit;

public enum ChatColor
{
    DARK_GREEN('2'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), DARK_GRAY('8'), BLUE('9'), GREEN('a'),
    AQUA('b'), RED('c');

    private final char code;

    ChatColor(char code)
    {
        this.code = code;
    }

    /**
     * The formatting code a client reads from chat text: the section sign and one character.
     */
    @Override
    public String toString()
    {
        return "\u00A7" + code;
    }
}
