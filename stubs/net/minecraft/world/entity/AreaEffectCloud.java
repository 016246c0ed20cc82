// Stand-in for Minecraft 1.20.1's AreaEffectCloud: a cloud that shows a particle and ends after its time.
package net.minecraft.world.entity;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.Level;

public class AreaEffectCloud extends Entity {
	private static final EntityType<AreaEffectCloud> TYPE = EntityType.Builder.<AreaEffectCloud>m_20704_(null, MobCategory.MISC).m_20699_(6.0F, 0.5F).m_20712_("area_effect_cloud");
	private LivingEntity owner;
	private float radius = 3.0F;
	private float radiusPerTick;
	private int waitTime = 20;
	private int duration = 600;
	private ParticleOptions particle = ParticleTypes.f_123804_;

	public AreaEffectCloud(Level level, double x, double y, double z) {
		super(TYPE, level);
		this.m_6034_(x, y, z);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.f_19797_ >= this.waitTime + this.duration) {
			this.m_146870_();
			return;
		}
		// Grows during the wait too and never discards a small cloud; the game waits first and
		// discards a shrinking cloud below radius 0.5.
		this.radius += this.radiusPerTick;
	}

	@Override
	public float m_20205_() {
		return this.radius * 2.0F;
	}

	public LivingEntity getOwner() {
		return this.owner;
	}

	public void m_19718_(LivingEntity owner) {
		this.owner = owner;
	}

	public float getRadius() {
		return this.radius;
	}

	public void m_19712_(float radius) {
		// Unclamped; the game clamps it to 0 to 32.
		this.radius = radius;
	}

	/** The stand-in's clouds apply no effects, so there is nothing to use them up. */
	public void m_19732_(float radiusOnUse) {
	}

	public void m_19738_(float radiusPerTick) {
		this.radiusPerTick = radiusPerTick;
	}

	public int getWaitTime() {
		return this.waitTime;
	}

	public void m_19740_(int waitTime) {
		this.waitTime = waitTime;
	}

	public int getDuration() {
		return this.duration;
	}

	public void m_19734_(int duration) {
		this.duration = duration;
	}

	public ParticleOptions m_19745_() {
		return this.particle;
	}

	public void m_19724_(ParticleOptions particle) {
		this.particle = particle;
	}
}
