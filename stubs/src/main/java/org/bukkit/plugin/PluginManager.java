// Stand-in for the Bukkit server (no registry serves the real one): only what the plug-in, the server and the tests call.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<Map.Entry<Listener, Method>>();

    /**
     * Keeps each public method of the listener that is marked @EventHandler and takes one event.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin)
    {
        for (Method method : listener.getClass().getMethods())
        {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                && Event.class.isAssignableFrom(method.getParameterTypes()[0]))
            {
                handlers.add(Map.entry(listener, method));
            }
        }
    }

    /**
     * Calls every kept handler whose parameter the event fits, in the order they were registered.
     */
    public void callEvent(Event event)
    {
        for (Map.Entry<Listener, Method> handler : handlers)
        {
            if (handler.getValue().getParameterTypes()[0].isInstance(event))
            {
                try
                {
                    handler.getValue().invoke(handler.getKey(), event);
                }
                catch (InvocationTargetException e)
                {
                    throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e.getCause());
                }
                catch (IllegalAccessException e)
                {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
