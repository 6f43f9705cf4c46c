// Stand-in for Forge, over night-config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class ForgeConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    private final Map<List<String>, String> comments = new LinkedHashMap<>();
    private CommentedFileConfig config;

    /** Missing, mistyped and out-of-range values get defaults, and the file is rewritten. */
    public void load(Path file) {
        file.toAbsolutePath().getParent().toFile().mkdirs();
        CommentedFileConfig loaded = CommentedFileConfig.builder(file).sync().build();
        loaded.load();
        if (spec.correct(loaded) > 0) {
            comments.forEach(loaded::setComment);
            loaded.save();
        }
        config = loaded;
    }

    public static class Builder {
        private final ForgeConfigSpec built = new ForgeConfigSpec();
        private final List<String> currentPath = new ArrayList<>();
        private String comment;

        public Builder push(String path) {
            currentPath.add(path);
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        /**
         * Takes one line, where Forge's builder takes several; as in Forge, it applies only to the
         * next defined value.
         */
        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return define(name, new DoubleValue(), path -> built.spec.defineInRange(path, defaultValue, min, max));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return define(name, new IntValue(), path -> built.spec.defineInRange(path, defaultValue, min, max));
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return define(name, new BooleanValue(), path -> built.spec.define(path, defaultValue));
        }

        public ForgeConfigSpec build() {
            return built;
        }

        private <V extends ConfigValue<?>> V define(String name, V value, Consumer<List<String>> definition) {
            value.spec = built;
            value.path = new ArrayList<>(currentPath);
            value.path.add(name);
            definition.accept(value.path);
            if (comment != null) built.comments.put(value.path, comment);
            comment = null;
            return value;
        }
    }

    public static class ConfigValue<T> {
        ForgeConfigSpec spec;
        List<String> path;

        /**
         * Reads the loaded config on every call; Forge caches the value and converts numbers to
         * the declared type.
         */
        public T get() {
            if (spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded");
            return spec.config.get(path);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }
}
