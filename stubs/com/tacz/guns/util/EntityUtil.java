package com.tacz.guns.util;

import com.tacz.guns.entity.EntityKineticBullet.EntityResult;

import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Stand-in for the gun mod's EntityUtil, as woven with the mixin handlers that the host puts in.
public class EntityUtil {
  /**
   * Handlers are called by reflection from this map, which Host fills, rather than woven into
   * bytecode as Mixin does.
   */
  public static final Map<String, Method> MIXINS = new HashMap<>();

  public static EntityResult findEntityOnPath(Projectile bullet, Vec3 start, Vec3 end) throws ReflectiveOperationException {
    Predicate<Entity> pickable = Entity::m_6087_;
    List<EntityResult> hits = onPath((List<Entity>) MIXINS.get("findEntityOnPath")
        .invoke(null, bullet.m_9236_(), bullet, new AABB(start, end).m_82400_(1), pickable), bullet, start, end);
    return hits.isEmpty() ? null : hits.get(0);
  }

  public static List<EntityResult> findEntitiesOnPath(Projectile bullet, Vec3 start, Vec3 end) throws ReflectiveOperationException {
    var cir = new CallbackInfoReturnable<>("findEntitiesOnPath", true,
        onPath(bullet.m_9236_().m_45933_(bullet, new AABB(start, end).m_82400_(1)), bullet, start, end));
    MIXINS.get("findEntitiesOnPath").invoke(null, bullet, start, end, cir);
    return cir.getReturnValue();
  }

  // Those but the owner whose box the path crosses, nearest first.
  private static List<EntityResult> onPath(List<Entity> entities, Projectile bullet, Vec3 start, Vec3 end) {
    return new ArrayList<>(entities.stream().filter(entity -> entity != bullet.m_19749_())
        .flatMap(entity -> entity.m_20191_().m_82371_(start, end).map(hit -> Map.entry(entity, hit.m_82557_(start))).stream())
        .sorted(Map.Entry.comparingByValue()).map(hit -> new EntityResult(hit.getKey())).toList());
  }
}
