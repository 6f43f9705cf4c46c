/*
 * Tests the savior charm's cure counting and food reward, its per-cure attack and armor bonuses
 * and kept-up effects, and the Liu Yun belt's slot-bound attack and crit bonuses, all through the
 * harness in StartExample.
 */
package com.example.jewelrymod.item;

import static example.StartExample.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.jewelrymod.SaviorConfig;
import com.example.jewelrymod.setup.ModAttributes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** The savior charm and the Liu Yun belt, worn through Curios. */
class SaviorAndLiuYunTest {
    @Test
    void aCureNeedsTheAppleWeaknessAndCharmAndFeedsThePlayer() {
        ServerPlayer player = player();
        ItemStack charm = wear(player, ModItems.SAVIOR_MING.get(), "signature");
        // Food starts at 3 so the cure reward can be seen.
        player.m_36324_().m_38705_(3);
        // Without either Weakness or the golden apple there is no cure: the count stays 0 and food
        // stays 3.
        cure(player, false, true);
        cure(player, true, false);
        assertEquals(0, SaviorMingItem.getCures(charm));
        assertEquals(3, player.m_36324_().m_38702_());
        cure(player, true, true);
        assertEquals(1, SaviorMingItem.getCures(charm));
        assertEquals(SaviorConfig.CURE_REWARD_FOOD_LEVEL.get(), player.m_36324_().m_38702_());
        assertEquals(SaviorConfig.CURE_REWARD_SATURATION.get(), player.m_36324_().m_38722_(), 1e-6);
        // With the charm off, a full cure is no longer counted on the stack taken off.
        wear(player, null, "signature");
        cure(player, true, true);
        assertEquals(1, SaviorMingItem.getCures(charm));
    }

    @Test
    void whileWornCuresGiveBonusesAndEffectsThatUnequippingRemoves() {
        ServerPlayer player = player();
        wear(player, ModItems.SAVIOR_MING.get(), "signature");
        cure(player, true, true);
        cure(player, true, true);
        tick(player, 1);
        // Two cures give base 1 plus twice the per-cure damage, 11 when that is 5.0.
        assertEquals(1 + 2 * SaviorConfig.DAMAGE_PER_CURE.get(), value(player, Attributes.f_22281_), 1e-9);
        assertEquals(2 * SaviorConfig.ARMOR_PER_CURE.get(), value(player, Attributes.f_22284_), 1e-9);
        assertEquals(SaviorConfig.HERO_DURATION_TICKS.get(), player.m_21124_(MobEffects.f_19595_).m_19557_());
        assertEquals(SaviorConfig.DOLPHIN_DURATION_TICKS.get(), player.m_21124_(MobEffects.f_19593_).m_19557_());
        int nightVision = SaviorConfig.NIGHT_VISION_DURATION_TICKS.get();
        int threshold = SaviorConfig.NIGHT_VISION_REFRESH_THRESHOLD_TICKS.get();
        // Night vision began at full length on the tick above and loses one a tick, so these ticks
        // leave threshold plus one, and the next tick renews it to full; with 400 and 100, 299
        // ticks leave 101.
        tick(player, nightVision - threshold - 1);
        assertEquals(threshold + 1, player.m_21124_(MobEffects.f_19611_).m_19557_());
        tick(player, 1);
        assertEquals(nightVision, player.m_21124_(MobEffects.f_19611_).m_19557_());

        // Unequipping alone, with no tick, removes both bonuses and all three effects.
        wear(player, null, "signature");
        assertEquals(1, value(player, Attributes.f_22281_), 1e-9);
        assertEquals(0, value(player, Attributes.f_22284_), 1e-9);
        assertNull(player.m_21124_(MobEffects.f_19595_));
        assertNull(player.m_21124_(MobEffects.f_19611_));
        assertNull(player.m_21124_(MobEffects.f_19593_));
    }

    @Test
    void theLiuYunBeltGivesAttackAndCritDamageWhileWornInTheBeltSlot() {
        ServerPlayer player = player();
        // In the signature slot the belt gives no crit damage.
        wear(player, ModItems.LIU_YUN.get(), "signature");
        assertEquals(0, value(player, ModAttributes.CRIT_DAMAGE.get()), 1e-9);
        wear(player, ModItems.LIU_YUN.get(), "belt");
        assertEquals(1.1, value(player, Attributes.f_22281_), 1e-9);
        // Crit damage 5 adds 5 / 100 to the 1.5 multiplier, giving 1.55.
        assertEquals(5, value(player, ModAttributes.CRIT_DAMAGE.get()), 1e-9);
        assertEquals(1.55F, criticalHit(player), 1e-6);
        wear(player, null, "belt");
        assertEquals(1, value(player, Attributes.f_22281_), 1e-9);
        assertEquals(1.5F, criticalHit(player), 1e-6);
    }
}
