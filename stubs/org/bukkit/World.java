// Bukkit stand-in.
package org.bukkit;

import java.util.*;
import lombok.*;

@Data
public class World
{
  private final String name;
  private Map<List<Integer>, Block> blocks = new HashMap<>();
  public Block getBlockAt(int x, int y, int z) { return this.blocks.computeIfAbsent(Arrays.asList(x, y, z), k -> new Block()); }
  @Data
  public static class Block
  {
    private Material type = Material.AIR;
  }
}
