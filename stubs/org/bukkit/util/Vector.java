// Bukkit stand-in.
package org.bukkit.util;

import lombok.*;

@AllArgsConstructor
@ToString
public class Vector
{
  private double x, y, z;
  public Vector multiply(double m)
  {
    this.x *= m;
    this.y *= m;
    this.z *= m;
    return this;
  }
}
