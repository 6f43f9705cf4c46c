// Stand-in for Minecraft.
package net.minecraft.world.entity.monster;

import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ZombieVillager extends LivingEntity {
    public ZombieVillager(Level level) {
        // No attributes at all, unlike Minecraft's zombie villager.
        super(level, List.of());
    }
}
