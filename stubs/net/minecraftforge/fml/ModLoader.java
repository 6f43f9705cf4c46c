// Stand-in for Forge: the loader.
package net.minecraftforge.fml;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    /** Constructs the @Mod class, then fires the mod-bus events that Forge fires after that. */
    public static void load(Class<?> modClass) {
        if (!modClass.isAnnotationPresent(Mod.class)) throw new IllegalArgumentException(modClass + " is no @Mod");
        IEventBus modBus = new EventBus();
        ForgeMod.ATTRIBUTES.register(modBus);
        FMLJavaModLoadingContext.modEventBus = modBus;
        try {
            modClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct " + modClass, e);
        }
        // Posts a single RegisterEvent for all registries, whereas Forge posts one per registry;
        // setup events such as FMLCommonSetupEvent are never posted here.
        modBus.post(new RegisterEvent());
        modBus.post(new EntityAttributeModificationEvent());
    }

    /** The JSON files under a classpath folder whose paths below it match a glob. */
    public static List<JsonObject> readJson(String root, String glob) {
        URL url = ModLoader.class.getClassLoader().getResource(root);
        if (url == null) return List.of();
        try (Stream<Path> files = Files.walk(Path.of(url.toURI()))) {
            Path base = Path.of(url.toURI());
            PathMatcher matcher = base.getFileSystem().getPathMatcher("glob:" + glob);
            List<JsonObject> found = new ArrayList<>();
            for (Path file : files.filter(file -> matcher.matches(base.relativize(file))).toList()) {
                found.add(JsonParser.parseString(Files.readString(file)).getAsJsonObject());
            }
            return found;
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
