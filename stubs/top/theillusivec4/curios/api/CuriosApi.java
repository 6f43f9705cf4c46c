// Stand-in for Curios.
package top.theillusivec4.curios.api;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public final class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    /** Players have curios; other entities have none here. */
    public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        // Only players get an inventory here; Curios serves any entity with configured slots.
        return LazyOptional.of(() -> entity instanceof Player ? INVENTORIES.computeIfAbsent(entity, ICuriosItemHandler::new) : null);
    }
}
