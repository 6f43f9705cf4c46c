// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    public void m_8834_(ServerPlayer player) {
        players.add(player);
    }

    /**
     * Only counts up the clock and ticks players; hasTimeLeft is ignored.
     */
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        gameTime++;
        players.forEach(ServerPlayer::m_8119_);
    }
}
