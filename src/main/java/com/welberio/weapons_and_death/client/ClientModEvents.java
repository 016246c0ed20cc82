/*
 * Registers client rendering on the mod event bus. The three projectile entity types are drawn
 * with ThrownItemRenderer, and each of the seven mod particle types is bound to a provider that
 * receives that type's sprite set. Two providers each serve a pair of types:
 * BileSmokeParticle.Provider tells its two types apart and hides the emitter, while
 * MolotovImpactParticle.Provider ignores the type.
 */
package com.welberio.weapons_and_death.client;

import com.welberio.weapons_and_death.client.particle.BileDropletParticle;
import com.welberio.weapons_and_death.client.particle.BileSmokeParticle;
import com.welberio.weapons_and_death.client.particle.MolotovImpactParticle;
import com.welberio.weapons_and_death.client.particle.MolotovTrailParticle;
import com.welberio.weapons_and_death.client.particle.PipeBombFlashParticle;
import com.welberio.weapons_and_death.registry.ModEntityTypes;
import com.welberio.weapons_and_death.registry.ModParticles;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "left_for_throwables", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientModEvents {
	private ClientModEvents() {
	}

	@SubscribeEvent
	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// ThrownItemRenderer draws each projectile as its item sprite, so these entities need no
		// model of their own.
		event.registerEntityRenderer(ModEntityTypes.MOLOTOV_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(ModEntityTypes.BOOMER_BILE_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(ModEntityTypes.PIPE_BOMB_PROJECTILE.get(), ThrownItemRenderer::new);
	}

	@SubscribeEvent
	public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
		event.registerSpriteSet(ModParticles.BILE_EWWW.get(), BileDropletParticle.Provider::new);
		event.registerSpriteSet(ModParticles.BILE_SMOKE.get(), BileSmokeParticle.Provider::new);
		// The emitter type reuses the smoke provider, which checks the type and builds a one-tick,
		// zero-alpha particle instead of a visible puff.
		event.registerSpriteSet(ModParticles.BILE_SMOKE_EMITTER.get(), BileSmokeParticle.Provider::new);
		event.registerSpriteSet(ModParticles.MOLOTOV_TRAIL.get(), MolotovTrailParticle.Provider::new);
		// FALL and BURST share a provider that ignores the type, so any difference between them
		// comes only from the arguments they are spawned with.
		event.registerSpriteSet(ModParticles.MOLOTOV_IMPACT_FALL.get(), MolotovImpactParticle.Provider::new);
		event.registerSpriteSet(ModParticles.MOLOTOV_IMPACT_BURST.get(), MolotovImpactParticle.Provider::new);
		event.registerSpriteSet(ModParticles.PIPE_BOMB_FLASH.get(), PipeBombFlashParticle.Provider::new);
	}
}
