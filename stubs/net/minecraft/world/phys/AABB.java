package net.minecraft.world.phys;

import java.util.Optional;
import java.util.stream.IntStream;

// Stand-in for Minecraft's AABB.
public class AABB {
  private final double[] min = new double[3], max = new double[3];

  public AABB(Vec3 a, Vec3 b) {
    double[] p = xyz(a), q = xyz(b);
    for (int i = 0; i < 3; i++) {
      min[i] = Math.min(p[i], q[i]);
      max[i] = Math.max(p[i], q[i]);
    }
  }

  private static double[] xyz(Vec3 v) { return new double[]{v.f_82479_, v.f_82480_, v.f_82481_}; }

  public AABB m_82400_(double d) { return new AABB(new Vec3(min[0] - d, min[1] - d, min[2] - d), new Vec3(max[0] + d, max[1] + d, max[2] + d)); }

  public Vec3 m_82399_() { return new Vec3((min[0] + max[0]) / 2, (min[1] + max[1]) / 2, (min[2] + max[2]) / 2); }

  public boolean m_82381_(AABB o) { return IntStream.range(0, 3).allMatch(i -> min[i] < o.max[i] && o.min[i] < max[i]); }

  // Where the segment from a to b enters this box, if it does.
  public Optional<Vec3> m_82371_(Vec3 a, Vec3 b) {
    double[] p = xyz(a), d = xyz(b.m_82546_(a));
    double enter = 0, leave = 1;
    for (int i = 0; i < 3; i++) {
      double t1 = (min[i] - p[i]) / d[i], t2 = (max[i] - p[i]) / d[i];
      enter = Math.max(enter, Math.min(t1, t2));
      leave = Math.min(leave, Math.max(t1, t2));
    }
    // A segment that starts inside the box gives its start point here, whereas Minecraft gives
    // empty because it only finds faces crossed from outside.
    return enter <= leave ? Optional.of(a.m_82520_(d[0] * enter, d[1] * enter, d[2] * enter)) : Optional.empty();
  }
}
