package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;

// Stand-in for Minecraft's Entity: 0.6 by 1.8, eyes at 1.62, facing +z.
public class Entity {
  public String name;
  public Vec3 pos;
  public Team team;
  public Level level;

  public Team m_5647_() { return team; }

  public Vec3 m_20299_(float partialTick) { return pos.m_82520_(0, 1.62, 0); }

  /**
   * Always facing +z whatever the rotation, unlike Minecraft, which derives it from pitch and yaw.
   */
  public Vec3 m_20252_(float partialTick) { return new Vec3(0, 0, 1); }

  public Level m_9236_() { return level; }

  /**
   * True for every entity here, unlike Minecraft's base Entity, which returns false.
   */
  public boolean m_6087_() { return true; }

  public AABB m_20191_() { return new AABB(pos.m_82520_(-0.3, 0, -0.3), pos.m_82520_(0.3, 1.8, 0.3)); }
}
