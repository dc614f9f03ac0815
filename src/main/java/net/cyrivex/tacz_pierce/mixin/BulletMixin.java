/*
 * Changes which entities TaCZ's bullet path searches in EntityUtil return, so bullets can pass
 * through teammates and, with player phasing off, through server players. The redirect filters the
 * entity query inside findEntityOnPath, and the inject prunes the finished result list of
 * findEntitiesOnPath. Both read the bullet owner's team and isPlayerPhasingEnabled and use the
 * same removal test. Only the redirect also checks isBulletPenetrationEnabled. Entries are removed
 * in place from the list each call got back.
 */
package net.cyrivex.tacz_pierce.mixin;

import com.tacz.guns.entity.EntityKineticBullet;
import com.tacz.guns.util.EntityUtil;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import net.cyrivex.tacz_pierce.Config;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 这里是子弹穿实体
 */
@Mixin(value = EntityUtil.class, priority = 5000)
public abstract class BulletMixin {

    /// 如果开启子弹穿过队友，那么保持原效果，否则删除要穿过的玩家队列
    @Redirect(
            method = "findEntityOnPath",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;getEntities(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/phys/AABB;Ljava/util/function/Predicate;)Ljava/util/List;")
    )
    private static List<Entity> findEntityOnPath(Level instance, Entity entity, AABB box, Predicate<? super Entity> filter) {

        // With the feature off, the query runs unchanged.
        if (!Config.isBulletPenetrationEnabled()) {
            return instance.m_6249_(entity, box, filter);
        }

        // The queried entity is cast to a kinetic bullet. A bullet with no owner gets the query's
        // list unchanged.
        Entity owner = ((EntityKineticBullet) entity).m_19749_();
        if (owner == null) {
            return instance.m_6249_(entity, box, filter);
        }
        // A null owner team never takes the early return below, so such a bullet still goes
        // through the filter loop.
        Team team = owner.m_5647_();
        // The query runs once, before the checks below, so every later return hands back this same
        // list.
        List<Entity> returnValue = instance.m_6249_(entity, box, filter);

        //是否直接穿过队友
        if (Config.isPlayerPhasingEnabled() && team != null && team.m_6260_()) {
            // Teammates stay in the list here, so with m_6260_ true on the owner's team the bullet
            // can still hit them.
            return returnValue;
        }

        if (returnValue == null) {
            return null;
        }

        if (entity == null) {
            return null;
        }

        Iterator<Entity> iterator = returnValue.iterator();
        while (iterator.hasNext()) {
            Entity next = iterator.next();
            // Example: with phasing on and the owner on team A, where m_6260_ is false, a
            // ServerPlayer on team A is removed and one on team B stays. With phasing off, both
            // are removed, along with any non-player on team A.
            Team otherTeam = next.m_5647_();
            // This parses as (phasing off && ServerPlayer) || same team as the owner. Removal
            // edits the list that the query returned.
            if (!Config.isPlayerPhasingEnabled() && next instanceof ServerPlayer || otherTeam != null && otherTeam.equals(team)) {
                iterator.remove();
            }
        }

        return returnValue;
    }

    /**
     * remap is false because the target is a TaCZ method name.
     */
    @Inject(method = "findEntitiesOnPath", at = @At(value = "RETURN"), cancellable = true, remap = false)
    private static void findEntitiesOnPath(Projectile bulletEntity, Vec3 startVec, Vec3 endVec, CallbackInfoReturnable<List<EntityKineticBullet.EntityResult>> cir) {
        List<EntityKineticBullet.EntityResult> returnValue = cir.getReturnValue();

        if (returnValue.isEmpty()) {
            return;
        }
        // An unowned bullet keeps every result.
        Entity owner = bulletEntity.m_19749_();
        if (owner == null) {
            return;
        }
        Team team = owner.m_5647_();
        //是否直接穿过队友
        if (Config.isPlayerPhasingEnabled() && (team == null || team.m_6260_())) {
            // Unlike the redirect, a null owner team with phasing on returns here with the list
            // untouched.
            return;
        }

        boolean modified = false;
        Iterator<EntityKineticBullet.EntityResult> iterator = returnValue.iterator();
        while (iterator.hasNext()) {
            EntityKineticBullet.EntityResult next = iterator.next();
            Entity entity = next.getEntity();
            // Results with a null entity are never removed.
            if (entity != null) {
                Team otherTeam = entity.m_5647_();
                // The same removal rule as the redirect applies. An entity on the owner's team is
                // always dropped here.
                if (!Config.isPlayerPhasingEnabled() && entity instanceof ServerPlayer || otherTeam != null && otherTeam.equals(team)) {
                    iterator.remove();
                    modified = true;
                }
            }
        }
        // 如果列表被修改了，才设置返回值
        if (modified) {
            // setReturnValue also cancels the callback, which needs cancellable = true on the
            // inject.
            cir.setReturnValue(returnValue);
        }

    }
}
