package net.minecraft.world.phys;

// Stand-in for Minecraft's Vec3.
public class Vec3 {
  public final double f_82479_, f_82480_, f_82481_;

  public Vec3(double x, double y, double z) { f_82479_ = x; f_82480_ = y; f_82481_ = z; }

  /**
   * Zero length gives NaN here; Minecraft's Vec3 returns the zero vector.
   */
  public Vec3 m_82541_() {
    double length = Math.sqrt(m_82557_(new Vec3(0, 0, 0)));
    return new Vec3(f_82479_ / length, f_82480_ / length, f_82481_ / length);
  }

  public Vec3 m_82520_(double x, double y, double z) { return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z); }

  public Vec3 m_82546_(Vec3 o) { return m_82520_(-o.f_82479_, -o.f_82480_, -o.f_82481_); }

  public double m_82557_(Vec3 o) {
    Vec3 d = m_82546_(o);
    return d.f_82479_ * d.f_82479_ + d.f_82480_ * d.f_82480_ + d.f_82481_ * d.f_82481_;
  }
}
