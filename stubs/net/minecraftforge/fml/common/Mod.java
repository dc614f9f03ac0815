package net.minecraftforge.fml.common;

import java.lang.annotation.*;

import net.minecraftforge.api.distmarker.Dist;

// Stand-in for Forge's Mod.
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
  String value();

  @Retention(RetentionPolicy.RUNTIME)
  @interface EventBusSubscriber {
    /**
     * No default here, unlike Forge, which defaults to both sides.
     */
    Dist[] value();
  }
}
