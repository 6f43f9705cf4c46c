// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.stream.Stream;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class Player extends LivingEntity {
    private final FoodData foodData = new FoodData();

    protected Player(Level level) {
        // Only these four attributes plus those mods add; Minecraft's player also has others, such
        // as max health and movement speed.
        super(level, Stream.concat(Stream.of(Attributes.f_22281_, Attributes.f_22284_, Attributes.f_22283_, ForgeMod.ENTITY_REACH.get()),
                EntityType.f_20532_.added.stream()).toList());
        m_21051_(Attributes.f_22281_).m_22100_(1.0D);
    }

    public FoodData m_36324_() {
        return foodData;
    }

    /** Forge's tick events around the player's own tick, in which Curios ticks what is worn. */
    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        CuriosApi.getCuriosInventory(this).resolve().ifPresent(ICuriosItemHandler::tick);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
