/*
 * Lets players with the enderride.use permission ride a pearl they throw. A right-click with a
 * pearl launches a pearl with the player as its passenger and records the player in rideplayers.
 * onPlayerMove ends the ride once something solid is just under the player, and onPlayerQuit ends
 * it on logout; both switch entity collisions back on. The pearl's own landing teleport is
 * cancelled for permitted players, and the remove-enderpearl setting, read in loadConfig, decides
 * whether a thrown pearl is taken from the hand.
 */
package me.ixroro.enderride;

import java.util.ArrayList;
import java.util.UUID;

import me.ixroro.config.Config;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.EnderPearl;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class EnderPearlListener implements Listener
{
  private JavaPlugin plugin;
  /**
   * Holds each rider at most once, since the add is guarded by contains; entries are removed on
   * landing or quit.
   */
  public ArrayList<UUID> rideplayers = new ArrayList<>();
  
  public EnderPearlListener(JavaPlugin plugin) {
    this.plugin = plugin;
    loadConfig();
    this.plugin.getServer().getPluginManager().registerEvents(this, this.plugin);
  }
  
  public Config config;
  public boolean removeEnderpearl;
  public void loadConfig() {
    this.config = new Config("plugins/EnderRide", "config.yml", this.plugin);
    // A present key is read as it is set; an absent key means a fresh file, so the default true is
    // written and used.
    if (this.config.getConfig().get("remove-enderpearl") != null) {
      try
      {
        this.removeEnderpearl = this.config.getConfig().getBoolean("remove-enderpearl");
        this.config.saveConfig();
      } catch (Exception e) {
        this.config.getConfig().set("remove-enderpearl", true);
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&c[EnderRide] Looks like there was an error loading the config!"));
        
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&c[EnderRide] Config has been reset!"));
        this.config.saveConfig();
      }
    } else {
      Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[EnderRide] Looks like there is no config. A new config has been generated!"));
      this.config.getConfig().set("remove-enderpearl", true);
      this.removeEnderpearl = true;
      this.config.saveConfig();
    }
  }
  
  @EventHandler
  public void onPlayerMove(PlayerMoveEvent e) {
    if (!this.rideplayers.contains(e.getPlayer().getUniqueId())) return;
    // Checks the block half a block below the feet: at y 64.3 this is the block at y 63.8.
    // Anything but air there ends the ride, and the player is then lifted 1.5 blocks, to 65.8 in
    // that example.
    if (e.getPlayer().getLocation().subtract(0.0D, 0.5D, 0.0D).getBlock().getType() != Material.AIR)
    {
      this.rideplayers.remove(e.getPlayer().getUniqueId());
      e.getPlayer().teleport(e.getPlayer().getLocation().add(0.0D, 1.5D, 0.0D));
      e.getPlayer().spigot().setCollidesWithEntities(true);
    }
  }
  
  @EventHandler
  public void onPlayerTeleport(PlayerTeleportEvent e) {
    if (!e.getPlayer().hasPermission("enderride.use")) return;
    // Cancelling this teleport keeps a permitted player from being moved to the spot where a pearl
    // lands.
    if (e.getCause().equals(PlayerTeleportEvent.TeleportCause.ENDER_PEARL)) {
      e.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerQuit(PlayerQuitEvent e) {
    if (this.rideplayers.contains(e.getPlayer().getUniqueId())) {
      this.rideplayers.remove(e.getPlayer().getUniqueId());
      e.getPlayer().spigot().setCollidesWithEntities(true);
    }
  }
  
  @EventHandler
  public void onPlayerInteract(PlayerInteractEvent e) {
    if (!e.getPlayer().hasPermission("enderride.use")) { return;
    }
    if (((e.getAction() == Action.RIGHT_CLICK_BLOCK) || (e.getAction() == Action.RIGHT_CLICK_AIR)) && (e.getPlayer().getItemInHand() != null) && (e.getPlayer().getItemInHand().getType() == Material.ENDER_PEARL)) {
      // Cancelling stops the normal throw, so only the pearl launched below flies.
      e.setCancelled(true);
      
      e.getPlayer().updateInventory();
      
      EnderPearl pearl = e.getPlayer().launchProjectile(EnderPearl.class);
      
      // Collisions stay off for the ride and are switched back on when it ends in onPlayerMove or
      // onPlayerQuit.
      e.getPlayer().spigot().setCollidesWithEntities(false);
      pearl.setVelocity(e.getPlayer().getLocation().getDirection().multiply(1.5D));
      
      pearl.setPassenger(e.getPlayer());
      if (!this.rideplayers.contains(e.getPlayer().getUniqueId())) {
        this.rideplayers.add(e.getPlayer().getUniqueId());
      }
      if (!this.removeEnderpearl) return;
      if (e.getPlayer().getGameMode() == GameMode.CREATIVE) { return;
      }
      if (e.getPlayer().getItemInHand().getType() == Material.ENDER_PEARL) {
        ItemStack item = e.getPlayer().getItemInHand();
        // A stack of 1 is replaced by an empty hand; a stack of 5 becomes 4.
        if (item.getAmount() == 1) {
          item = null;
        } else {
          item.setAmount(item.getAmount() - 1);
        }
        e.getPlayer().setItemInHand(item);
        e.getPlayer().updateInventory();
      }
    }
  }
}
