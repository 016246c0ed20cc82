// Stand-in for Forge 47's mod loading: finds, builds and wires the mods that META-INF/mods.toml names.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
	private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");

	/** Loads every mod on the class path as the game does for the given side. */
	public static void load(Dist dist) {
		try {
			for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
				Path root = Path.of(toml.toURI()).getParent().getParent();
				List<String> modIds = readModIds(Files.readString(Path.of(toml.toURI())));
				List<Class<?>> classes = scan(root);
				for (Class<?> modClass : classes) {
					if (modClass.isAnnotationPresent(Mod.class)) loadMod(modClass, modIds, classes, dist);
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException("Could not read the mods", e);
		}
	}

	private static void loadMod(Class<?> modClass, List<String> modIds, List<Class<?>> classes, Dist dist) {
		String modId = modClass.getAnnotation(Mod.class).value();
		if (!modIds.contains(modId)) throw new IllegalStateException(modClass.getName() + " is @Mod(\"" + modId + "\"), which mods.toml does not name");
		IEventBus modBus = new IEventBus();
		FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
		try {
			modClass.getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Could not build " + modClass.getName(), e);
		} finally {
			FMLJavaModLoadingContext.set(null);
		}
		String modPackage = modClass.getPackageName() + ".";
		for (Class<?> subscriber : classes) {
			Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
			// Subscribers outside the @Mod class's package are skipped here, where Forge goes by
			// the mod file's scan data instead.
			if (annotation == null || !subscriber.getName().startsWith(modPackage) || !annotation.modid().equals(modId)
					|| !Arrays.asList(annotation.value()).contains(dist)) continue;
			(annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
		}
		// One RegisterEvent serves all registries, where Forge posts one per registry; no setup
		// events such as FMLCommonSetupEvent or FMLClientSetupEvent are posted in this stub.
		modBus.post(new RegisterEvent());
		if (dist == Dist.CLIENT) {
			modBus.post(new RegisterParticleProvidersEvent());
			modBus.post(new EntityRenderersEvent.RegisterRenderers());
		}
	}

	/** Only the [[mods]] entries, not the dependencies' modIds. */
	private static List<String> readModIds(String toml) {
		// A regex over [[mods]] blocks, not a TOML parser, so only a double-quoted modId is read.
		return Arrays.stream(toml.split("\\[\\[")).filter(entry -> entry.startsWith("mods]]"))
				.map(MOD_ID::matcher).filter(Matcher::find).map(matcher -> matcher.group(1)).toList();
	}

	private static List<Class<?>> scan(Path root) throws IOException {
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
				String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
				try {
					classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader()));
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return classes;
	}
}
