// Stand-in for Minecraft; it translates through every assets/*/lang/en_us.json.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.ChatFormatting;
import net.minecraftforge.fml.ModLoader;

public class MutableComponent implements Component {
    private static Map<String, String> language;
    private final Supplier<String> contents;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(Supplier<String> contents) {
        this.contents = contents;
    }

    /** The key itself when no file translates it. */
    static String translate(String key) {
        // Loads every mod's en_us.json once, on first use, into one map; Minecraft uses the chosen
        // language instead.
        if (language == null) {
            language = new HashMap<>();
            ModLoader.readJson("assets", "*/lang/en_us.json").forEach(file -> file.entrySet()
                    .forEach(entry -> language.put(entry.getKey(), entry.getValue().getAsString())));
        }
        return language.getOrDefault(key, key);
    }

    /** Styles are not drawn here. */
    public MutableComponent m_130940_(ChatFormatting format) {
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(contents.get());
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }
}
