// The example: plays the server for EnderRide and prints what each step did.
package example;

import static org.bukkit.Material.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;

public class ExampleServer
{
  public static Server server;
  public static World world;
  public static Player player;
  public static void setUp()
  {
    server = new Server();
    world = new World("world");
    world.getBlockAt(0, 64, 0).setType(STONE);
    player = new Player();
    player.teleport(new Location(world, 0.5, 80, 0.5, 30, -20));
    player.permissions.add("enderride.use");
    server.players.add(player);
  }
  public static boolean fire(PlayerEvent event) { return server.callEvent(event).isCancelled(); }
  public static boolean click(Action action, Material item, int amount)
  {
    player.setItemInHand(new org.bukkit.inventory.ItemStack(item, amount));
    return fire(new PlayerInteractEvent(player, action));
  }
  public static double moveTo(double y)
  {
    player.teleport(new Location(world, 0.5, y, 0.5, 0, 0));
    fire(new PlayerMoveEvent(player));
    return player.getLocation().getY();
  }
  public static void main(String[] args)
  {
    SpigotUpdateApi.latest.put("62542", "2.0");
    setUp();
    org.bukkit.plugin.java.JavaPlugin plugin = server.load();
    System.out.println("click cancelled: " + click(Action.RIGHT_CLICK_AIR, ENDER_PEARL, 3) + ", pearls: "
      + player.getItemInHand().getAmount() + ", riding: " + (player.vehicle.getPassenger() == player) + ", "
      + player.vehicle.getVelocity() + "\npearl teleport cancelled: "
      + fire(new PlayerTeleportEvent(player, PlayerTeleportEvent.TeleportCause.ENDER_PEARL))
      + "\nheight after moving onto stone: " + moveTo(65.2));
    fire(new PlayerQuitEvent(player));
    plugin.onDisable();
    System.exit(0);
  }
}
