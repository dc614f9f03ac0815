package net.minecraftforge.fml;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

// Stand-in for Forge's ModLoadingContext; the game folder is the working folder.
public class ModLoadingContext {
  private static final ModLoadingContext INSTANCE = new ModLoadingContext();
  public String activeModId;

  public static ModLoadingContext get() { return INSTANCE; }

  /**
   * Loads at once; Forge loads registered configs later.
   */
  public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
    spec.load(Path.of("config/" + activeModId + "-" + type.name().toLowerCase() + ".toml"));
  }
}
