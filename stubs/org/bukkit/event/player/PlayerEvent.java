// Bukkit stand-in.
package org.bukkit.event.player;

import lombok.*;
import org.bukkit.entity.Player;

@Getter
@RequiredArgsConstructor
public class PlayerEvent
{
  private final Player player;
  /**
   * Any event here can be cancelled; in Bukkit only Cancellable events can, and PlayerQuitEvent
   * cannot.
   */
  @Setter
  private boolean cancelled;
}
