/*
 * Wraps one YAML file on disk. A constructor resolves the file, loads it and creates it when
 * absent; callers then read and change values through getConfig and persist them with saveConfig.
 * setLocation and getLocation store a location as six child keys under one parent key, so both
 * must be given the same key.
 */
package me.ixroro.config;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class Config
{
  private File file;
  private FileConfiguration config;
  public Config(String path, String filename, Runnable r, Plugin plugin)
  {
    // The check is a substring test, so "config" becomes "config.yml" while "a.yml.bak" is left as
    // it is.
    if (!filename.contains(".yml")) {
      filename = filename + ".yml";
    }
    this.file = new File(path, filename);
    this.config = YamlConfiguration.loadConfiguration(this.file);
    if (!this.file.exists())
    {
      this.config.options().copyDefaults(true);
      // The callback runs after default copying is switched on and before the first save, so any
      // values it sets end up in the newly created file.
      r.run();
      try
      {
        this.config.save(this.file);
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
  }
  public Config(String path, String filename, Plugin plugin)
  {
    if (!filename.contains(".yml")) {
      filename = filename + ".yml";
    }
    this.file = new File(path, filename);
    this.config = YamlConfiguration.loadConfiguration(this.file);
    if (!this.file.exists())
    {
      this.config.options().copyDefaults(true);
      try
      {
        this.config.save(this.file);
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
  }
  public FileConfiguration getConfig()
  {
    return this.config;
  }
  public void saveConfig()
  {
    try
    {
      this.config.save(this.file);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
  public void setLocation(String key, Location loc)
  {
    this.config.set(key + ".World", loc.getWorld().getName());
    this.config.set(key + ".X", loc.getX());
    this.config.set(key + ".Y", loc.getY());
    this.config.set(key + ".Z", loc.getZ());
    this.config.set(key + ".Pitch", loc.getPitch());
    this.config.set(key + ".Yaw", loc.getYaw());
    saveConfig();
  }
  public Location getLocation(String key)
  {
    // Only the World entry decides whether a location is stored; if it is present but a number is
    // absent, that number reads as 0.0.
    if (this.config.getString(key + ".World") == null) {
      return null;
    }
    return new Location(Bukkit.getWorld(this.config.getString(key + ".World")), this.config
      .getDouble(key + ".X"), this.config
      .getDouble(key + ".Y"), this.config
      .getDouble(key + ".Z"), (float)this.config
      .getDouble(key + ".Yaw"), (float)this.config
      .getDouble(key + ".Pitch"));
  }
}
