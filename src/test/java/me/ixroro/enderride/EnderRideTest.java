/*
 * Runs the EnderRide plugin in the ExampleServer harness and checks how it reacts to player
 * events: whether events are cancelled, the pearls held, the pearl vehicle's velocity, the
 * collision flag, console text and config files. Before each test, config.yml is deleted, then a
 * fresh server, world and player are built and the plugin is loaded, so every test starts as a
 * first enable.
 */
package me.ixroro.enderride;

import static org.bukkit.Material.*;
import static org.bukkit.event.block.Action.*;
import static org.junit.Assert.*;

import example.*;
import java.nio.file.*;
import me.ixroro.config.Config;
import org.bukkit.*;
import org.bukkit.event.player.*;
import org.junit.*;

public class EnderRideTest extends ExampleServer
{
  private static Path config = Paths.get("plugins/EnderRide/config.yml");
  @Before
  public void enable() throws Exception
  {
    // Resource 62542 reports 1.0 unless a test changes it before load; the first use of latest
    // also starts the local update server.
    SpigotUpdateApi.latest.put("62542", "1.0");
    Files.deleteIfExists(config);
    setUp();
    server.load();
  }
  @Test
  public void firstEnableWritesConfigThatLaterEnablesRead() throws Exception
  {
    assertTrue(server.console.contains("generated!\n[EnderRide] EnderRide by ExampleDev has been Enabled!"));
    assertEquals("remove-enderpearl: true", Files.readAllLines(config).get(0));
    // In survival with remove-enderpearl true, one pearl is taken, so 3 becomes 2.
    click(RIGHT_CLICK_AIR, ENDER_PEARL, 3);
    assertEquals(2, player.getItemInHand().getAmount());
    // Rewrite the file, then rebuild the server and reload, so the plugin reads false and all 3
    // pearls stay.
    Files.write(config, "remove-enderpearl: false".getBytes());
    setUp();
    server.load();
    click(RIGHT_CLICK_AIR, ENDER_PEARL, 3);
    assertEquals(3, player.getItemInHand().getAmount());
  }
  @Test
  public void rightClickWithPearlsRides()
  {
    // The click is cancelled and the only pearl leaves the hand empty. At yaw 30 and pitch -20 the
    // direction is about (-0.470, 0.342, 0.814), and times 1.5 that gives (-0.705, 0.513, 1.221);
    // the vectors are compared as text because Vector has no equals.
    assertTrue(click(RIGHT_CLICK_BLOCK, ENDER_PEARL, 1));
    assertNull(player.getItemInHand());
    assertEquals(player.getLocation().getDirection().multiply(1.5).toString(), player.vehicle.getVelocity().toString());
    assertFalse(player.isCollidesWithEntities());
    // Creative mode keeps all 3 pearls.
    player.setGameMode(GameMode.CREATIVE);
    click(RIGHT_CLICK_AIR, ENDER_PEARL, 3);
    assertEquals(3, player.getItemInHand().getAmount());
    // Without enderride.use the click is not cancelled.
    player.permissions.clear();
    assertFalse(click(RIGHT_CLICK_AIR, ENDER_PEARL, 3));
  }
  @Test
  public void pearlTeleportIsCancelled()
  {
    assertTrue(fire(new PlayerTeleportEvent(player, PlayerTeleportEvent.TeleportCause.ENDER_PEARL)));
    assertFalse(fire(new PlayerTeleportEvent(player, PlayerTeleportEvent.TeleportCause.COMMAND)));
  }
  @Test
  public void landedRiderIsLiftedOnceAndQuitForgetsRiders()
  {
    click(RIGHT_CLICK_AIR, ENDER_PEARL, 3);
    // At 70 the player is in the air and stays put. The first arrival at 65.2, just above the
    // stone at y 64, lifts the player by 1.5 to 66.7. The repeat move stays at 65.2 and collision
    // is back, so the lift happens once.
    assertEquals("70.0 66.7 65.2 true", moveTo(70) + " " + moveTo(65.2) + " " + moveTo(65.2) + " " + player.isCollidesWithEntities());
    click(RIGHT_CLICK_AIR, ENDER_PEARL, 3);
    // Quitting during a ride restores collision and forgets the rider, so 65.2 is no longer
    // lifted.
    fire(new PlayerQuitEvent(player));
    assertTrue(player.isCollidesWithEntities());
    assertEquals(65.2, moveTo(65.2), 0);
  }
  @Test
  public void disableSaysSo()
  {
    server.load().onDisable();
    assertTrue(server.console.endsWith("[EnderRide] EnderRide by ExampleDev has been Disabled!\n"));
  }
  @Test
  public void updateCheckComparesWithPluginVersion()
  {
    SpigotUpdateApi.latest.put("62542", "1.1");
    server.load();
    // A split into two pieces means the message appears exactly once.
    assertEquals(2, server.console.split("found a new update").length);
  }
  @Test
  public void configKeepsLocationsInItsFile()
  {
    server.worlds.put("world", world);
    // A fresh name, so no file left by an earlier run is read.
    String name = "spawns" + System.nanoTime();
    int[] runs = {0};
    // The second Config names the same file with .yml added and reads the location back; across
    // both Configs the callback runs once.
    new Config("target", name, () -> runs[0]++, null).setLocation("spawn", player.getLocation());
    Location spawn = new Config("target", name + ".yml", () -> runs[0]++, null).getLocation("spawn");
    assertEquals(1, runs[0]);
    // Location has no equals, so the locations are compared as text.
    assertEquals(player.getLocation().toString(), spawn.toString());
  }
}
