package com.tacz.guns.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;

// Stand-in for the gun mod's bullet entity.
public class EntityKineticBullet extends Projectile {
  public static class EntityResult {
    private final Entity entity;

    public EntityResult(Entity entity) { this.entity = entity; }

    public Entity getEntity() { return entity; }
  }
}
