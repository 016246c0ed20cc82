// Stand-in for Minecraft 1.20.1's AABB: an axis-aligned box.
package net.minecraft.world.phys;

public class AABB {
	public final double f_82288_;
	public final double f_82289_;
	public final double f_82290_;
	public final double f_82291_;
	public final double f_82292_;
	public final double f_82293_;

	public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		this.f_82288_ = Math.min(minX, maxX);
		this.f_82289_ = Math.min(minY, maxY);
		this.f_82290_ = Math.min(minZ, maxZ);
		this.f_82291_ = Math.max(minX, maxX);
		this.f_82292_ = Math.max(minY, maxY);
		this.f_82293_ = Math.max(minZ, maxZ);
	}

	public AABB m_82400_(double amount) {
		return new AABB(this.f_82288_ - amount, this.f_82289_ - amount, this.f_82290_ - amount,
				this.f_82291_ + amount, this.f_82292_ + amount, this.f_82293_ + amount);
	}

	public boolean intersects(AABB other) {
		return this.f_82288_ < other.f_82291_ && this.f_82291_ > other.f_82288_
				&& this.f_82289_ < other.f_82292_ && this.f_82292_ > other.f_82289_
				&& this.f_82290_ < other.f_82293_ && this.f_82293_ > other.f_82290_;
	}
}
