// Bukkit stand-in: flat, saved as YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends LinkedHashMap<String, Object>
{
  public void set(String path, Object value) { put(path, value); }
  public String getString(String path) { return (String)get(path); }
  public double getDouble(String path) { return ((Number)get(path)).doubleValue(); }
  public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
  public FileConfiguration options() { return this; }
  /**
   * Does nothing here; in Bukkit, true copies defaults into the config.
   */
  public void copyDefaults(boolean copy) {}
  public void save(File file) throws IOException
  {
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), new Yaml().dumpAsMap(this).getBytes());
  }
}
