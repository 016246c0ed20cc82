// Stand-in for Forge 47's RegisterParticleProvidersEvent: sprite sets come from assets/NS/particles/NAME.json.
package net.minecraftforge.client.event;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;

public class RegisterParticleProvidersEvent extends Event {
	private static final Pattern TEXTURES = Pattern.compile("\"textures\"\\s*:\\s*\\[([^]]*)]");
	private static final Pattern NAME = Pattern.compile("\"([^\"]+)\"");

	public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, Function<SpriteSet, ParticleProvider<T>> registration) {
		// Loads the sprites at once, on registration; the game fills sprite sets later, during
		// resource reload.
		Minecraft.m_91087_().particleProviders.put(type, registration.apply(loadSprites(ForgeRegistries.PARTICLE_TYPES.getKey(type))));
	}

	/** As in the game, a particle without its json fails the load. */
	private static SpriteSet loadSprites(ResourceLocation id) {
		String json = read("assets/" + id.namespace() + "/particles/" + id.path() + ".json");
		Matcher textures = TEXTURES.matcher(json);
		if (!textures.find()) throw new IllegalStateException("No textures in particle " + id);
		// Keeps the texture names as given; the game resolves them to atlas sprites.
		return new SpriteSet(NAME.matcher(textures.group(1)).results().map(m -> m.group(1)).toList());
	}

	private static String read(String path) {
		try (InputStream in = RegisterParticleProvidersEvent.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null) throw new IllegalStateException("Missing resource " + path);
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException("Unreadable resource " + path, e);
		}
	}
}
