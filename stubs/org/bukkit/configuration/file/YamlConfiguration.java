// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{
  public static YamlConfiguration loadConfiguration(File file)
  {
    YamlConfiguration config = new YamlConfiguration();
    try (Reader reader = new FileReader(file)) {
      // An empty file throws here, but Bukkit gives an empty configuration.
      config.putAll(new Yaml().load(reader));
    } catch (IOException e) {
    }
    return config;
  }
}
