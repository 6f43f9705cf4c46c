// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;

/**
 * Unlike Minecraft's EntityType, this stub keeps attributes that mods add in a public list, which
 * Player reads when it is built.
 */
public class EntityType<T extends LivingEntity> {
    public static final EntityType<Player> f_20532_ = new EntityType<>();

    /** Attributes that mods add. */
    public final List<Attribute> added = new ArrayList<>();
}
