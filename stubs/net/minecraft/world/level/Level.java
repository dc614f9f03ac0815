package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

// Stand-in for Minecraft's Level.
public class Level {
  public final List<Entity> entities = new ArrayList<>();

  /**
   * Keeps spectators too, unlike Minecraft, which filters them out.
   */
  public List<Entity> m_45933_(Entity except, AABB box) { return m_6249_(except, box, entity -> true); }

  public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
    return new ArrayList<>(entities.stream().filter(e -> e != except && e.m_20191_().m_82381_(box) && filter.test(e)).toList());
  }
}
