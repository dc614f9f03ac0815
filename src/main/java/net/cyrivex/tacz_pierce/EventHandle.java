/*
 * On the client, it fades other players to 20% opacity while they stand in the local player's line
 * of sight. On each player render, the Pre handler scans for entities near the view ray. If the
 * rendered player is in that result, and teammate-only mode allows it, the handler turns on
 * blending, lowers the shader alpha and stops depth writes. The Post handler undoes this. The
 * counter is shared by both handlers, so nested renders only turn depth writes back on when the
 * outermost one ends.
 */
package net.cyrivex.tacz_pierce;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class EventHandle {
    // 添加一个计数器来跟踪嵌套的RenderSystem.enableBlend调用
    private static int depthMaskCounter = 0;

    /**
     * Replaced on every scan, so it holds only the most recent result.
     */
    public static List<Entity> foundEntities = new ArrayList<>();


    @SubscribeEvent
    public static void renderTransparency(RenderPlayerEvent.Pre event) {
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer clientPlayer = minecraft.f_91074_;
        Player currentPlayer = event.getEntity();
        // The local player is never faded.
        if (currentPlayer != clientPlayer) {

            List<Entity> targetedEntities = getTargetedEntity(clientPlayer, 10);
            if (!targetedEntities.contains(currentPlayer)) {
                return;
            }
            //只针对队友
            if (Config.isTeammateOnlyModeEnabled() && !(clientPlayer.m_5647_() != null && clientPlayer.m_5647_().equals(currentPlayer.m_5647_()))) {
                return;
            }

            RenderSystem.enableBlend();
            RenderSystem.setShaderColor(1,1,1,0.2f);
            if(depthMaskCounter == 0) {
                RenderSystem.depthMask(false);
            }
            depthMaskCounter +=1;
        }
    }

    @SubscribeEvent
    public static void resetRenderState(RenderPlayerEvent.Post event) {
        // Post fires for players that were never faded too, so the guard stops the counter going
        // below zero.
        if(depthMaskCounter > 0) {
            depthMaskCounter -= 1;

            if (depthMaskCounter == 0) {
                RenderSystem.depthMask(true);
            }
        }

        // Blend and colour are reset on every Post, whether or not Pre changed them.
        RenderSystem.disableBlend();
        RenderSystem.setShaderColor(1,1,1,1);
    }

    //获取视线内的实体
    private static List<Entity> getTargetedEntity(Player player, double distance) {
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 rotate = player.m_20252_(1.0F).m_82541_();
        Vec3 sightEnd = eyePos.m_82520_(rotate.f_82479_ * distance, rotate.f_82480_ * distance, rotate.f_82481_ * distance);
        double distanceSq = distance * distance;
        List<Entity> targetedEntity = new ArrayList<>();
        // The box spans the segment from the eyes to sightEnd, widened by m_82400_(1.0D), to limit
        // which entities are tested.
        AABB detectionBox = new AABB(eyePos, sightEnd).m_82400_(1.0D);
        for (Entity entity : player.m_9236_().m_45933_(player, detectionBox)) {
            if (entity.m_6087_()) {
                Vec3 entityCenter = entity.m_20191_().m_82399_();
                Vec3 v = entityCenter.m_82546_(eyePos);
                double crossX = v.f_82480_ * rotate.f_82481_ - v.f_82481_ * rotate.f_82480_;
                double crossY = v.f_82481_ * rotate.f_82479_ - v.f_82479_ * rotate.f_82481_;
                double crossZ = v.f_82479_ * rotate.f_82480_ - v.f_82480_ * rotate.f_82479_;
                // If rotate has unit length, the cross product's length is the entity centre's
                // distance from the view ray. So crossLengthSquared < 16 means within 4 blocks of
                // it. With distance 10, the squared length of v must also be at most 100.
                double crossLengthSquared = crossX * crossX + crossY * crossY + crossZ * crossZ;
                //3D空间的视线检测
                if (crossLengthSquared < 16 && v.f_82479_ * v.f_82479_ + v.f_82480_ * v.f_82480_ + v.f_82481_ * v.f_82481_ <= distanceSq) {
                    targetedEntity.add(entity);
                }
            }
        }
        // Shared with other code through the public field.
        foundEntities = targetedEntity;
        return targetedEntity;
    }
}
