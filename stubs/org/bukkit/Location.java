// Bukkit stand-in.
package org.bukkit;

import lombok.*;
import org.bukkit.World.Block;
import org.bukkit.util.Vector;

@Getter
@AllArgsConstructor
@ToString
public class Location
{
  private World world;
  private double x, y, z;
  private float yaw, pitch;
  public Location add(double x, double y, double z)
  {
    this.x += x;
    this.y += y;
    this.z += z;
    return this;
  }
  public Location subtract(double x, double y, double z) { return add(-x, -y, -z); }
  public Block getBlock() { return this.world.getBlockAt((int)Math.floor(this.x), (int)Math.floor(this.y), (int)Math.floor(this.z)); }
  public Vector getDirection()
  {
    double yaw = Math.toRadians(this.yaw), pitch = Math.toRadians(this.pitch);
    return new Vector(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
  }
}
