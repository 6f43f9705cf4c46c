// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.Locale;

public interface Component {
    static MutableComponent m_237115_(String key) {
        return m_237110_(key);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        // Java's String.format fills the arguments here, so specifiers like %d work, which
        // Minecraft's translations reject.
        return new MutableComponent(() -> String.format(Locale.ROOT, MutableComponent.translate(key), args));
    }

    static MutableComponent m_237119_() {
        return m_237113_("");
    }

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(() -> text);
    }

    String getString();
}
