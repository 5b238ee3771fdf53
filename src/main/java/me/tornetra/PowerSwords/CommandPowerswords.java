/*
 * Handles the powerswords command: it prints plugin info, lists which sword permissions a player
 * has, shows help, and toggles each sword's power for the sending player. Toggling writes into the
 * static maps of User, where a sword's map marks the power as on and a second map (damager,
 * waterBreathing, smite, speed or regen) marks it ready to fire. playerListener reads the ready
 * flag on each right-click, then clears it. Enabling a sword sets both flags, so its first use
 * works at once, while disabling clears only the sword's map. Console senders only ever get the
 * info text or a usage error.
 */
package me.tornetra.PowerSwords;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Keeps no per-player state of its own; every toggle reads and writes the static maps in User.
 */
public class CommandPowerswords
  implements CommandExecutor
{
  /**
   * Read once, when the executor is constructed, so PowerSwords.plugin must already be set by
   * then; the version shown in both info blocks comes from this description.
   */
  PluginDescriptionFile pdfFile = PowerSwords.plugin.getDescription();

  /**
   * Returns true on every path, so the server never falls back to printing the command's
   * registered usage; all feedback comes from the messages sent here.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
  {
    // Non-player senders can hold no sword, so they get text only, and the method returns before
    // the cast to Player below.
    if (!(sender instanceof Player))
    {
      // For the names powerswords or ps the info block is sent whatever the arguments are; for any
      // other name a usage error appears only when arguments were given, and otherwise nothing is
      // sent.
      if ((!cmd.getName().equalsIgnoreCase("powerswords")) && (!cmd.getName().equalsIgnoreCase("ps")))
      {
        if (args.length > 0)
        {
          sender.sendMessage(ChatColor.RED + "Too many arguments!");
          sender.sendMessage(ChatColor.RED + "Usage: /" + commandLabel);
        }
      }
      else
      {
        sender.sendMessage(ChatColor.GREEN + "PowerSwords v" + this.pdfFile.getVersion());
        sender.sendMessage(ChatColor.GREEN + "Adds various powers to different swords");
        sender.sendMessage(" ");

        sender.sendMessage(ChatColor.GREEN + "Made by ExampleAuthor, tested by TesterOne and TesterTwo");
        sender.sendMessage(ChatColor.GREEN + "http://www.social.example/exampleauthor/");
        sender.sendMessage(ChatColor.GREEN + "http://plugins.example/powerswords/");
      }
      return true;
    }
    Player player = (Player)sender;

    // Players are served only when the resolved command name is powerswords; any other name falls
    // through to the final return with no message.
    if (cmd.getName().equalsIgnoreCase("powerswords"))
    {
      if (args.length == 0)
      {
        player.sendMessage(ChatColor.GREEN + "PowerSwords v" + this.pdfFile.getVersion());
        player.sendMessage(ChatColor.GREEN + "Adds various powers to different swords");
        player.sendMessage(" ");

        player.sendMessage(ChatColor.GREEN + "Made by ExampleAuthor");
        player.sendMessage(ChatColor.GREEN + "http://www.social.example/exampleauthor/ or http://social.example/exampleauthordev");
        player.sendMessage(ChatColor.GREEN + "http://plugins.example/powerswords/");
        player.sendMessage(ChatColor.GREEN + "Sponsored by ");
        player.sendMessage(ChatColor.RED + "ExampleHost (http://www.host.example)");
      }
      else if (args.length == 1)
      {
        // Arguments are matched with equals, so matching is case-sensitive: "WS" or "Perms" match
        // no branch and produce no reply.
        if ((!args[0].equals("permissions")) && (!args[0].equals("perms"))) {
          if (args.length == 1)
          {
            // Each level of this chain passes downward when the argument is not that sword's name
            // or alias, or when the player lacks its permission. So "ws" sent without
            // powerswords.wooden is tested against every later branch, matches none and sends
            // nothing.
            if (((!args[0].equals("woodensword")) && (!args[0].equals("ws"))) || (!player.hasPermission("powerswords.wooden")))
            {
              if (((!args[0].equals("stonesword")) && (!args[0].equals("ss"))) || (!player.hasPermission("powerswords.stone")))
              {
                if (((!args[0].equals("ironsword")) && (!args[0].equals("is"))) || (!player.hasPermission("powerswords.iron")))
                {
                  if (((!args[0].equals("goldsword")) && (!args[0].equals("gs"))) || (!player.hasPermission("powerswords.gold")))
                  {
                    if (((!args[0].equals("diamondsword")) && (!args[0].equals("ds"))) || (!player.hasPermission("powerswords.diamond")))
                    {
                      // With the diamond sword off, "all" switches every sword on and leaves those
                      // already on as they are. With it on, each sword flips on its own.
                      if ((args[0].equals("all")) && (player.hasPermission("powerswords.all")))
                      {
                        // The all option needs only powerswords.all, not the five sword
                        // permissions, and it sends no per-sword messages. Every check below reads
                        // the diamond map before the diamond block at the end changes it, so all
                        // four earlier decisions see the diamond state from before the command;
                        // moving the diamond block up would change their outcome.
                        if ((User.woodenswordlist.containsKey(player.getName())) && (User.diamondswordlist.containsKey(player.getName())))
                        {
                          User.disableWoodenSwordPower(player);
                        }
                        else if (!User.woodenswordlist.containsKey(player.getName()))
                        {
                          User.enableWoodenSwordPower(player);
                          // Setting the ready flag with the sword flag lets the first right-click
                          // fire at once instead of waiting for a cooldown task.
                          User.enableDamageR(player);
                        }
                        // Example: with only the wooden sword on and diamond off, wooden is left
                        // as it is, and stone, iron, gold and diamond are each switched on with
                        // their ready flags set.
                        if ((User.stoneswordlist.containsKey(player.getName())) && (User.diamondswordlist.containsKey(player.getName())))
                        {
                          User.disableStoneSwordPower(player);
                        }
                        else if (!User.stoneswordlist.containsKey(player.getName()))
                        {
                          User.enableStoneSwordPower(player);
                          User.enableWaterBreathing(player);
                        }
                        if ((User.ironswordlist.containsKey(player.getName())) && (User.diamondswordlist.containsKey(player.getName())))
                        {
                          User.disableIronSwordPower(player);
                        }
                        else if (!User.ironswordlist.containsKey(player.getName()))
                        {
                          User.enableIronSwordPower(player);
                          User.enableSmite(player);
                        }
                        if ((User.goldswordlist.containsKey(player.getName())) && (User.diamondswordlist.containsKey(player.getName())))
                        {
                          User.disableGoldSwordPower(player);
                        }
                        else if (!User.goldswordlist.containsKey(player.getName()))
                        {
                          User.enableGoldSwordPower(player);
                          User.enableSpeed(player);
                        }
                        // With the diamond sword on, this removes it and sends nothing, so a
                        // player who had all five swords on ends with all five off and gets no
                        // message.
                        if (User.diamondswordlist.containsKey(player.getName()))
                        {
                          User.disableDiamondSwordPower(player);
                        }
                        else
                        {
                          User.enableDiamondSwordPower(player);
                          // Sent only when the diamond sword was off before, which is when every
                          // sword ends up on.
                          player.sendMessage(ChatColor.DARK_GREEN + "You've enabled all abilities on all swords!");
                          User.enableRegen(player);
                        }
                      } else if ((args.length == 1) && (args[0].equals("help")) && (player.hasPermission("powerswords.help")))
                      {
                        player.sendMessage(ChatColor.GREEN + "PowerSwords Help and Commands");
                        player.sendMessage(" ");
                        player.sendMessage(ChatColor.DARK_RED + "Wooden Sword -/powerswords ws OR /ps ws");
                        player.sendMessage(ChatColor.DARK_GRAY + "Stone Sword - /powerswords ss OR /ps ss");
                        player.sendMessage(ChatColor.GRAY + "Iron Sword - /powerswords is OR /ps is");
                        player.sendMessage(ChatColor.GOLD + "Golden Sword - /powerswords gs OR /ps gs");
                        player.sendMessage(ChatColor.AQUA + "Diamond Sword - /powerswords ds OR /ps ds");
                        player.sendMessage(ChatColor.DARK_PURPLE + "Display Permissions You Have - /ps permissions OR /ps perms");
                        player.sendMessage(ChatColor.BLUE + "Display this page, which I'm assuming you've already done. - /powerswords help OR /ps help");
                      }
                    }
                    else if (User.diamondswordlist.containsKey(player.getName()))
                    {
                      // Any regen flag is left in place, but playerListener calls DiamondSword
                      // only while this sword map holds the name, so the flag does nothing until
                      // the sword is enabled again.
                      User.disableDiamondSwordPower(player);
                      player.sendMessage(ChatColor.DARK_PURPLE + "You've disabled the ability to regen with a " + ChatColor.AQUA + "Diamond Sword");
                    }
                    else
                    {
                      User.enableDiamondSwordPower(player);
                      player.sendMessage(ChatColor.DARK_PURPLE + "You've enabled the ability to regen for 10 seconds (Every 10 seconds) with a " + ChatColor.AQUA + "Diamond Sword");
                      // The diamond power's ready flag lives in the regen map, which DiamondSword
                      // clears on use and allowRegen restores.
                      User.enableRegen(player);
                    }
                  }
                  else if (User.goldswordlist.containsKey(player.getName()))
                  {
                    User.disableGoldSwordPower(player);
                    player.sendMessage(ChatColor.DARK_PURPLE + "You've disabled the speed ability with a " + ChatColor.GOLD + "Gold Sword");
                  }
                  else
                  {
                    User.enableGoldSwordPower(player);
                    player.sendMessage(ChatColor.DARK_PURPLE + "You've enabled the speed ability for 10 seconds (Every 10 seconds) with a " + ChatColor.GOLD + "Gold Sword");
                    // The gold power's ready flag lives in the speed map, the same map GoldSword
                    // checks.
                    User.enableSpeed(player);
                  }
                }
                else if (User.ironswordlist.containsKey(player.getName()))
                {
                  User.disableIronSwordPower(player);
                  player.sendMessage(ChatColor.DARK_PURPLE + "You've disabled the ability to smite with an " + ChatColor.GRAY + "Iron Sword");
                }
                else
                {
                  User.enableIronSwordPower(player);
                  player.sendMessage(ChatColor.DARK_PURPLE + "You've enabled the ability to smite (every 10 seconds) with an " + ChatColor.GRAY + "Iron Sword");
                  // The iron power's ready flag lives in the smite map, which IronSword clears on
                  // each strike.
                  User.enableSmite(player);
                }

              }
              else if (User.stoneswordlist.containsKey(player.getName()))
              {
                User.disableStoneSwordPower(player);
                player.sendMessage(ChatColor.DARK_PURPLE + "You've disabled the ability to breathe underwater with a " + ChatColor.DARK_GRAY + "Stone Sword");
              }
              else
              {
                User.enableStoneSwordPower(player);
                player.sendMessage(ChatColor.DARK_PURPLE + "You've enabled the ability to breathe underwater for 5 seconds (Every 10 seconds) with a " + ChatColor.DARK_GRAY + "Stone Sword");
                // The stone power's ready flag lives in the waterBreathing map, the same map StoneSword
                // checks.
                User.enableWaterBreathing(player);
              }
            }
            else if (User.woodenswordlist.containsKey(player.getName()))
            {
              User.disableWoodenSwordPower(player);
              player.sendMessage(ChatColor.DARK_PURPLE + "You've disabled the ability for damage resistance with a " + ChatColor.DARK_RED + "Wooden Sword");
            }
            else
            {
              User.enableWoodenSwordPower(player);
              player.sendMessage(ChatColor.DARK_PURPLE + "You've enabled the ability for damage resistance for 5 seconds with a " + ChatColor.DARK_RED + "Wooden Sword");
              // The wooden power's ready flag lives in the damager map, the same map WoodenSword
              // checks.
              User.enableDamageR(player);
            }
          }
        }
        else {
          // Any player can view this list, since no permission is checked first; each of the five
          // nodes is reported on two lines, the label and then Yes or No.
          player.sendMessage(ChatColor.GREEN + "Your PowerSwords Permissions");
          if (player.hasPermission("powerswords.wooden"))
          {
            player.sendMessage(ChatColor.DARK_RED + "Wooden Sword = ");
            player.sendMessage(ChatColor.GREEN + "Yes!");
          }
          else
          {
            player.sendMessage(ChatColor.DARK_RED + "Wooden Sword = ");
            player.sendMessage(ChatColor.RED + "No :(");
          }
          if (player.hasPermission("powerswords.stone"))
          {
            player.sendMessage(ChatColor.DARK_GRAY + "Stone Sword = ");
            player.sendMessage(ChatColor.GREEN + "Yes!");
          }
          else
          {
            player.sendMessage(ChatColor.DARK_GRAY + "Stone Sword = ");
            player.sendMessage(ChatColor.RED + "No :(");
          }
          if (player.hasPermission("powerswords.iron"))
          {
            player.sendMessage(ChatColor.GRAY + "Iron Sword = ");
            player.sendMessage(ChatColor.GREEN + "Yes!");
          }
          else
          {
            player.sendMessage(ChatColor.GRAY + "Iron Sword = ");
            player.sendMessage(ChatColor.RED + "No :(");
          }
          if (player.hasPermission("powerswords.gold"))
          {
            player.sendMessage(ChatColor.GOLD + "Golden Sword = ");
            player.sendMessage(ChatColor.GREEN + "Yes!");
          }
          else
          {
            player.sendMessage(ChatColor.GOLD + "Golden Sword = ");
            player.sendMessage(ChatColor.RED + "No :(");
          }
          if (player.hasPermission("powerswords.diamond"))
          {
            player.sendMessage(ChatColor.AQUA + "Diamond Sword = ");
            player.sendMessage(ChatColor.GREEN + "Yes!");
          }
          else {
            player.sendMessage(ChatColor.AQUA + "Diamond Sword = ");
            player.sendMessage(ChatColor.RED + "No :(");
          }
        }
      }
      else if (args.length > 1)
      {
        // More than one argument is refused outright, even when the first one would be valid
        // alone.
        player.sendMessage(ChatColor.RED + "Too many arguments!");
        player.sendMessage(ChatColor.RED + "Find commands here! /" + commandLabel + " help");
      }
    }

    return true;
  }
}
