/*
 * Each client tick, scatters one BILE_SMOKE particle around every live AreaEffectCloud within 32
 * blocks of the player whose particle is BILE_SMOKE_EMITTER. BileSmokeParticle draws that emitter
 * type invisibly, so this handler supplies all the visible smoke. It places each puff in a disc of
 * radius 1.15 around the cloud and pushes it horizontally outward along the same angle.
 */
package com.welberio.weapons_and_death.client;

import com.welberio.weapons_and_death.registry.ModParticles;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "left_for_throwables", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class BileSmokeClientHandler {
	private static final long PARTICLE_INTERVAL_TICKS = 3L;

	private BileSmokeClientHandler() {
	}

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		// The event fires in both phases of every tick; acting only on END keeps spawning to one
		// pass per tick.
		if (event.phase != TickEvent.Phase.END) {
			return;
		}

		Minecraft minecraft = Minecraft.m_91087_();
		ClientLevel level = minecraft.f_91073_;
		// Spawns on every third game tick, and only while a level and player exist. The client
		// still ticks while paused but the game time does not, so a pause spawns nothing.
		if (level == null || minecraft.f_91074_ == null || minecraft.m_91104_() || level.m_46467_() % PARTICLE_INTERVAL_TICKS != 0L) {
			return;
		}

		AABB nearbyArea = minecraft.f_91074_.m_20191_().m_82400_(32.0D);
		for (AreaEffectCloud cloud : level.m_6443_(
				AreaEffectCloud.class,
				nearbyArea,
				entity -> entity.m_6084_() && entity.m_19745_().m_6012_() == ModParticles.BILE_SMOKE_EMITTER.get())) {
			double angle = level.f_46441_.m_188500_() * Math.PI * 2.0D;
			// The square root spreads points evenly over the disc instead of crowding its center:
			// a draw of 0.25 gives a radius of 0.575 rather than 0.29.
			double radius = Math.sqrt(level.f_46441_.m_188500_()) * 1.15D;
			double x = cloud.m_20185_() + Math.cos(angle) * radius;
			double y = cloud.m_20186_() + 0.20D + level.f_46441_.m_188500_() * 1.45D;
			double z = cloud.m_20189_() + Math.sin(angle) * radius;
			double outwardSpeed = 0.014D + level.f_46441_.m_188500_() * 0.009D;

			level.m_7106_(
					ModParticles.BILE_SMOKE.get(),
					x,
					y,
					z,
					Math.cos(angle) * outwardSpeed,
					0.0D,
					Math.sin(angle) * outwardSpeed);
		}
	}
}
