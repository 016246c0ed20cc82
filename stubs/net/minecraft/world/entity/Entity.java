// Stand-in for Minecraft 1.20.1's Entity: a position, a motion and a box in a level.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	private final EntityType<?> type;
	private final Level level;
	private final CompoundTag persistentData = new CompoundTag();
	private double x;
	private double y;
	private double z;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private float xRot;
	private float yRot;
	private boolean removed;
	private boolean noGravity;
	private boolean invisible;
	protected int remainingFireTicks;
	public int f_19797_;
	public final RandomSource f_19796_ = new RandomSource();
	protected final SynchedEntityData f_19804_ = new SynchedEntityData();
	public boolean f_19812_;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.m_8097_();
	}

	protected void m_8097_() {
	}

	public void m_8119_() {
		// Only counts ticks; the game's tick also runs the base update for fire, water and more.
		this.f_19797_++;
	}

	public Level m_9236_() {
		return this.level;
	}

	public double m_20185_() {
		return this.x;
	}

	public double m_20186_() {
		return this.y;
	}

	public double m_20189_() {
		return this.z;
	}

	public Vec3 m_20182_() {
		return new Vec3(this.x, this.y, this.z);
	}

	public BlockPos m_20183_() {
		return BlockPos.m_274561_(this.x, this.y, this.z);
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vec3 m_20184_() {
		return this.deltaMovement;
	}

	public void m_20256_(Vec3 motion) {
		this.deltaMovement = motion;
	}

	public float m_20205_() {
		return this.type.getWidth();
	}

	public float m_20206_() {
		return this.type.getHeight();
	}

	public AABB m_20191_() {
		double half = this.m_20205_() / 2.0D;
		return new AABB(this.x - half, this.y, this.z - half, this.x + half, this.y + this.m_20206_(), this.z + half);
	}

	public double m_20280_(Entity other) {
		return this.m_20182_().m_82546_(other.m_20182_()).m_82556_();
	}

	public boolean m_6084_() {
		return !this.removed;
	}

	public boolean m_213877_() {
		return this.removed;
	}

	public void m_146870_() {
		this.removed = true;
	}

	public boolean isNoGravity() {
		return this.noGravity;
	}

	public void m_20242_(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean isInvisible() {
		return this.invisible;
	}

	public void m_6842_(boolean invisible) {
		this.invisible = invisible;
	}

	public int getRemainingFireTicks() {
		return this.remainingFireTicks;
	}

	public void m_20254_(int seconds) {
		// No fire-protection reduction for living entities here, unlike the game.
		this.remainingFireTicks = Math.max(this.remainingFireTicks, seconds * 20);
	}

	public RandomSource m_217043_() {
		return this.f_19796_;
	}

	public float m_146909_() {
		return this.xRot;
	}

	public float m_146908_() {
		return this.yRot;
	}

	public void setRot(float yRot, float xRot) {
		// Stored as given; the game's setRot is protected and takes each angle modulo 360.
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public CompoundTag getPersistentData() {
		return this.persistentData;
	}

	@Override
	public String toString() {
		return this.type + this.m_20182_().toString();
	}
}
