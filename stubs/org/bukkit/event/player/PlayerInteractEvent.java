// Bukkit stand-in.
package org.bukkit.event.player;

import lombok.Getter;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

@Getter
public class PlayerInteractEvent extends PlayerEvent
{
  private Action action;
  /**
   * Carries no item or clicked block, unlike Bukkit's.
   */
  public PlayerInteractEvent(Player player, Action action)
  {
    super(player);
    this.action = action;
  }
}
