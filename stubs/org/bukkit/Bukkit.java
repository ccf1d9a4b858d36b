// Bukkit stand-in.
package org.bukkit;

import java.util.Collection;
import lombok.Getter;
import org.bukkit.entity.Player;

public class Bukkit
{
  @Getter
  static Server server;
  public static World getWorld(String name) { return server.worlds.get(name); }
  /**
   * Gives the Server itself, unlike Bukkit, which returns a ConsoleCommandSender and a
   * BukkitScheduler.
   */
  public static Server getConsoleSender() { return server; }
  public static Collection<Player> getOnlinePlayers() { return server.players; }
  public static Server getScheduler() { return server; }
}
