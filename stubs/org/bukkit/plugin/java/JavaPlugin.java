// Bukkit stand-in, its own description (plugin.yml).
package org.bukkit.plugin.java;

import java.util.Map;
import org.bukkit.*;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin implements Plugin
{
  public static Map<String, String> plugin = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
  /**
   * Returns the plugin itself, unlike Bukkit's PluginDescriptionFile.
   */
  public JavaPlugin getDescription() { return this; }
  public String getVersion() { return plugin.get("version"); }
  public Server getServer() { return Bukkit.getServer(); }
  public void onEnable() {}
  public void onDisable() {}
}
