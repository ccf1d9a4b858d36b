// Bukkit stand-in.
package org.bukkit.event.player;

import lombok.Getter;
import org.bukkit.entity.Player;

@Getter
public class PlayerTeleportEvent extends PlayerEvent
{
  public enum TeleportCause
  {
    ENDER_PEARL, COMMAND
  }
  private TeleportCause cause;
  public PlayerTeleportEvent(Player player, TeleportCause cause)
  {
    super(player);
    this.cause = cause;
  }
}
