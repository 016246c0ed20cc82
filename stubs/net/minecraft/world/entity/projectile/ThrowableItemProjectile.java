// Stand-in for Minecraft 1.20.1's ThrowableItemProjectile: a thrown item that flies, falls and hits.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableItemProjectile extends Entity {
	private Entity owner;
	private ItemStack item = ItemStack.f_41583_;

	protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
		super(type, level);
	}

	protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
		this(type, level);
		this.owner = shooter;
		// Starts at 0.85 of the shooter's height; the game starts at its eye height less 0.1.
		this.m_6034_(shooter.m_20185_(), shooter.m_20186_() + shooter.m_20206_() * 0.85F, shooter.m_20189_());
	}

	protected abstract Item m_7881_();

	public void m_37446_(ItemStack stack) {
		this.item = stack;
	}

	public ItemStack m_7846_() {
		return this.item.m_41619_() ? new ItemStack(this.m_7881_()) : this.item;
	}

	public Entity m_19749_() {
		return this.owner;
	}

	protected float m_7139_() {
		return 0.03F;
	}

	/** Sends it along the thrower's look; the stand-in adds no inaccuracy. */
	public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float speed, float inaccuracy) {
		double radians = Math.PI / 180.0D;
		Vec3 look = new Vec3(-Math.sin(yRot * radians) * Math.cos(xRot * radians), -Math.sin((xRot + roll) * radians),
				Math.cos(yRot * radians) * Math.cos(xRot * radians));
		// Sets the velocity only; the game's version also adds the shooter's own motion, without
		// the vertical part when the shooter is on the ground.
		this.m_20256_(look.m_82541_().m_82490_(speed));
	}

	protected void m_6532_(HitResult result) {
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		Vec3 from = this.m_20182_();
		Vec3 to = from.m_82549_(this.m_20184_());
		HitResult hit = this.findHit(from, to);
		if (hit != null) {
			this.m_6034_(hit.m_82450_().f_82479_, hit.m_82450_().f_82480_, hit.m_82450_().f_82481_);
			this.m_6532_(hit);
		} else {
			this.m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
		}
		// Always 0.99 drag; the game uses 0.8 in water.
		Vec3 motion = this.m_20184_().m_82490_(0.99D);
		this.m_20256_(this.isNoGravity() ? motion : motion.m_82546_(new Vec3(0.0D, this.m_7139_(), 0.0D)));
	}

	/** The first living entity (not the owner) or non-air block on the way, or null. */
	private HitResult findHit(Vec3 from, Vec3 to) {
		AABB path = new AABB(from.f_82479_, from.f_82480_, from.f_82481_, to.f_82479_, to.f_82480_, to.f_82481_);
		HitResult best = null;
		double bestFraction = Double.MAX_VALUE;
		Direction[] face = new Direction[1];
		for (int x = (int) Math.floor(path.f_82288_); x <= Math.floor(path.f_82291_); x++) {
			for (int y = (int) Math.floor(path.f_82289_); y <= Math.floor(path.f_82292_); y++) {
				for (int z = (int) Math.floor(path.f_82290_); z <= Math.floor(path.f_82293_); z++) {
					BlockPos pos = new BlockPos(x, y, z);
					if (this.m_9236_().m_8055_(pos).m_60795_()) continue;
					// Every non-air block counts as a full cube; the game clips against each
					// block's collision shape.
					double fraction = clip(new AABB(x, y, z, x + 1, y + 1, z + 1), from, to, face);
					if (fraction < bestFraction) {
						bestFraction = fraction;
						best = new BlockHitResult(lerp(from, to, fraction), face[0], pos);
					}
				}
			}
		}
		// Only living entities, and never the owner; the game's projectiles can hit other pickable
		// entities, and the owner once clear of it.
		for (LivingEntity living : this.m_9236_().m_6443_(LivingEntity.class, path.m_82400_(1.0D),
				entity -> entity != this.owner && entity.m_6084_())) {
			double fraction = clip(living.m_20191_(), from, to, face);
			if (fraction < bestFraction) {
				bestFraction = fraction;
				best = new EntityHitResult(living, lerp(from, to, fraction));
			}
		}
		return best;
	}

	private static Vec3 lerp(Vec3 from, Vec3 to, double fraction) {
		return from.m_82549_(to.m_82546_(from).m_82490_(fraction));
	}

	/** Where along from-to the segment enters the box, as a fraction, with the face it enters by; or MAX_VALUE. */
	private static double clip(AABB box, Vec3 from, Vec3 to, Direction[] face) {
		double[] min = {box.f_82288_, box.f_82289_, box.f_82290_};
		double[] max = {box.f_82291_, box.f_82292_, box.f_82293_};
		double[] start = {from.f_82479_, from.f_82480_, from.f_82481_};
		double[] delta = {to.f_82479_ - start[0], to.f_82480_ - start[1], to.f_82481_ - start[2]};
		double best = Double.MAX_VALUE;
		for (Direction side : Direction.values()) {
			int axis = side.m_122429_() != 0 ? 0 : side.m_122430_() != 0 ? 1 : 2;
			int sign = side.m_122429_() + side.m_122430_() + side.m_122431_();
			// A face is entered only by moving against its outward normal.
			if (delta[axis] * sign >= 0.0D) continue;
			double fraction = ((sign > 0 ? max : min)[axis] - start[axis]) / delta[axis];
			boolean onFace = fraction >= 0.0D && fraction <= 1.0D && fraction < best;
			for (int other = 0; other < 3; other++) {
				double at = start[other] + delta[other] * fraction;
				if (other != axis && (at < min[other] || at > max[other])) onFace = false;
			}
			if (onFace) {
				best = fraction;
				face[0] = side;
			}
		}
		return best;
	}
}
