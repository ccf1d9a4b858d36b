// Bukkit stand-in.
package org.bukkit.entity;

import lombok.*;
import org.bukkit.util.Vector;

@Getter
public class EnderPearl
{
  @Setter
  private Vector velocity;
  private Player passenger;
  public void setPassenger(Player passenger)
  {
    this.passenger = passenger;
    passenger.vehicle = this;
  }
}
