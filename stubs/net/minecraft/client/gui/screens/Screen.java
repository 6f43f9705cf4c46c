// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

public class Screen {
    /** Set by the host: whether Shift is held. */
    public static boolean shiftDown;

    public static boolean m_96638_() {
        return shiftDown;
    }
}
