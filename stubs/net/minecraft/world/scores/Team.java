package net.minecraft.world.scores;

// Stand-in for Minecraft's Team.
public class Team {
  public boolean friendlyFire = true;

  public boolean m_6260_() { return friendlyFire; }
}
