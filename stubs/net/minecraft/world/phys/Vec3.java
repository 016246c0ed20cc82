// Stand-in for Minecraft 1.20.1's Vec3.
package net.minecraft.world.phys;

public class Vec3 {
	public static final Vec3 f_82478_ = new Vec3(0.0D, 0.0D, 0.0D);
	public final double f_82479_;
	public final double f_82480_;
	public final double f_82481_;

	public Vec3(double x, double y, double z) {
		this.f_82479_ = x;
		this.f_82480_ = y;
		this.f_82481_ = z;
	}

	public Vec3 m_82546_(Vec3 other) {
		return new Vec3(this.f_82479_ - other.f_82479_, this.f_82480_ - other.f_82480_, this.f_82481_ - other.f_82481_);
	}

	public Vec3 m_82549_(Vec3 other) {
		return new Vec3(this.f_82479_ + other.f_82479_, this.f_82480_ + other.f_82480_, this.f_82481_ + other.f_82481_);
	}

	public Vec3 m_82490_(double factor) {
		return new Vec3(this.f_82479_ * factor, this.f_82480_ * factor, this.f_82481_ * factor);
	}

	public Vec3 m_82541_() {
		double length = Math.sqrt(this.m_82556_());
		return length < 1.0E-4D ? f_82478_ : this.m_82490_(1.0D / length);
	}

	public double m_82556_() {
		return this.m_82526_(this);
	}

	public double m_82526_(Vec3 other) {
		return this.f_82479_ * other.f_82479_ + this.f_82480_ * other.f_82480_ + this.f_82481_ * other.f_82481_;
	}

	@Override
	public String toString() {
		// Rounds to two decimals; the game's prints each component in full.
		return String.format("(%.2f, %.2f, %.2f)", this.f_82479_, this.f_82480_, this.f_82481_);
	}
}
