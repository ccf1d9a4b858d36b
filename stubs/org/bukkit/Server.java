// Stand-in for the Minecraft server.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import lombok.SneakyThrows;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Server
{
  public Map<String, World> worlds = new HashMap<>();
  public List<Player> players = new ArrayList<>();
  public String console = "";
  private List<Listener> listeners = new ArrayList<>();
  public Server() { Bukkit.server = this; }
  public Server getPluginManager() { return this; }
  public Server getConsoleSender() { return this; }
  public void sendMessage(String message)
  {
    System.out.println(message);
    this.console += message + "\n";
  }
  public void registerEvents(Listener listener, Plugin plugin) { this.listeners.add(listener); }
  @SneakyThrows
  public <T> T callEvent(T event)
  {
    for (Listener listener : this.listeners) {
      for (Method m : listener.getClass().getMethods()) {
        // Handlers run in reflection order, ignoring priority and ignoreCancelled, unlike Bukkit.
        if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
          m.invoke(listener, event);
        }
      }
    }
    return event;
  }
  /**
   * Waits for the task to end, unlike Bukkit, which returns at once.
   */
  public void runTaskAsynchronously(Plugin plugin, Runnable task) { CompletableFuture.runAsync(task).join(); }
  @SneakyThrows
  public JavaPlugin load()
  {
    JavaPlugin plugin = (JavaPlugin)Class.forName(JavaPlugin.plugin.get("main")).newInstance();
    plugin.onEnable();
    return plugin;
  }
}
