// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;
import lombok.*;
import org.bukkit.*;
import org.bukkit.inventory.ItemStack;

@Getter
@Setter
public class Player
{
  private UUID uniqueId = UUID.randomUUID();
  private Location location;
  private ItemStack itemInHand;
  private GameMode gameMode = GameMode.SURVIVAL;
  private boolean collidesWithEntities = true;
  public Set<String> permissions = new HashSet<>();
  public EnderPearl vehicle;
  public Location getLocation()
  {
    Location l = this.location;
    return new Location(l.getWorld(), l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
  }
  /**
   * Only stores the location; Bukkit's teleport also fires a PlayerTeleportEvent.
   */
  public void teleport(Location location) { this.location = location; }
  public boolean hasPermission(String permission) { return this.permissions.contains(permission); }
  public void updateInventory() {}
  public void closeInventory() {}
  public <T> T launchProjectile(Class<T> type) { return type.cast(new EnderPearl()); }
  public Player spigot() { return this; }
}
