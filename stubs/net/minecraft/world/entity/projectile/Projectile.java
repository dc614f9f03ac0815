package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;

// Stand-in for Minecraft's Projectile.
public class Projectile extends Entity {
  public Entity owner;

  /**
   * A plain field read, with no lookup by UUID as in Minecraft.
   */
  public Entity m_19749_() { return owner; }
}
