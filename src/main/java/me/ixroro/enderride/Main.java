/*
 * Plugin entry point. Enabling it builds the pearl listener, which loads its config and registers
 * itself, then starts a background update check. Disabling it closes the open inventory of every
 * online player.
 */
package me.ixroro.enderride;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main
  extends JavaPlugin
{
  final String resourceId = "62542";
  private String version = getDescription().getVersion();
  private String latestVersion;
  public void onEnable()
  {
    new EnderPearlListener(this);
    
    Bukkit.getConsoleSender().sendMessage("[EnderRide] EnderRide by ExampleDev has been Enabled!");
    
    checkForUpdates();
  }
  public void onDisable()
  {
    for (Player pl : Bukkit.getOnlinePlayers()) {
      pl.closeInventory();
    }
    Bukkit.getConsoleSender().sendMessage("[EnderRide] EnderRide by ExampleDev has been Disabled!");
  }
  public void checkForUpdates()
  {
    // Skip the check when the resource id is the unreplaced placeholder
    if (this.resourceId.equalsIgnoreCase("%%__RESOURCE__%%"))
    {
      return;
    }
    // The request runs off the main server thread, so a slow or failed lookup does not stall the
    // server.
    Bukkit.getScheduler().runTaskAsynchronously(this, () ->
    {
      try
      {
        HttpsURLConnection con = (HttpsURLConnection)new URL("https://api.spigotmc.org/legacy/update.php?resource=" + this.resourceId).openConnection();
        con.setRequestMethod("GET");
        
        BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
        
        // Only the first line of the reply is used as the latest version string.
        this.latestVersion = reader.readLine();
        reader.close();
      }
      catch (IOException e)
      {
        Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&cEnderRide failed to check for updates."));
        e.printStackTrace();
        return;
      }
      // Only an exact match with the version from the plugin description suppresses the notice;
      // any other reply, newer or not, prints it.
      if (this.version.equals(this.latestVersion)) {
        return;
      }
      Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&eEnderRide found a new update: https://www.spigotmc.org/resources/62542"));
    });
  }
}
