// Stand-in for Minecraft 1.20.1's PathNavigation: walks its mob straight at an entity; no pathfinding.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	/** Blocks a tick at speed 1. */
	private static final double BASE_SPEED = 0.1D;
	private final Mob mob;
	public Entity target;
	public double speed;

	public PathNavigation(Mob mob) {
		this.mob = mob;
	}

	public boolean m_26571_() {
		return this.target == null;
	}

	/**
	 * Always returns true; the game's navigation returns false when it finds no path.
	 */
	public boolean m_5624_(Entity target, double speed) {
		this.target = target;
		this.speed = speed;
		return true;
	}

	public void tick() {
		if (this.target == null) return;
		Vec3 toTarget = this.target.m_20182_().m_82546_(this.mob.m_20182_());
		double step = BASE_SPEED * this.speed;
		if (!this.target.m_6084_() || toTarget.m_82556_() <= step * step) {
			this.target = null;
			return;
		}
		Vec3 next = this.mob.m_20182_().m_82549_(toTarget.m_82541_().m_82490_(step));
		this.mob.m_6034_(next.f_82479_, next.f_82480_, next.f_82481_);
	}
}
