// Bukkit stand-in.
package org.bukkit.inventory;

import lombok.*;
import org.bukkit.Material;

@Getter
@AllArgsConstructor
public class ItemStack
{
  private Material type;
  @Setter
  private int amount;
}
