// Stand-in for the Bukkit server (no registry serves the real one): only what the plug-in, the server and the tests call.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Counts the server's ticks. A task scheduled at tick T with delay D runs when the count reaches
 * T + D, on the thread that advances the ticks.
 */
public class BukkitScheduler
{
    private long currentTick;
    private int lastTaskId;
    private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<Map.Entry<Long, Runnable>>();

    public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay)
    {
        tasks.add(Map.entry(currentTick + delay, task));
        return ++lastTaskId;
    }

    public void tick(long ticks)
    {
        for (long i = 0; i < ticks; i++)
        {
            currentTick++;
            List<Runnable> due = new ArrayList<Runnable>();
            tasks.removeIf(task -> task.getKey() <= currentTick && due.add(task.getValue()));
            due.forEach(Runnable::run);
        }
    }
}
