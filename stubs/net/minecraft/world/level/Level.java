// Stand-in for Minecraft.
package net.minecraft.world.level;

public class Level {
    private final boolean clientSide;
    protected long gameTime;

    protected Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() {
        return clientSide;
    }

    public long m_46467_() {
        return gameTime;
    }
}
