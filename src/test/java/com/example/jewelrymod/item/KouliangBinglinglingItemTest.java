/*
 * Tests the growth charm through simulated kills and ticks: uses stop at MAX_USES, each use raises
 * one of five stat steps, only a charm in the signature slot counts, the bonuses stay after it is
 * removed, and the client copy follows the server.
 */
package com.example.jewelrymod.item;

import static example.StartExample.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.jewelrymod.KouliangConfig;
import java.util.stream.Stream;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;
import org.junit.jupiter.api.Test;

class KouliangBinglinglingItemTest {
    /**
     * Reads a counter from the player's persistent data; an unset counter reads 0.
     */
    private static int tag(ServerPlayer player, String name) {
        return player.getPersistentData().m_128451_("luyubaubles_kouliang_" + name);
    }

    @Test
    void killsByTheWearerGrowUsesAndStepsUpToMaxUsesAndTheBeltSlotRefusesTheCharm() {
        ServerPlayer player = player();
        wear(player, ModItems.KOULIANG_BINGLINGLING.get(), "signature");
        int maxUses = KouliangConfig.MAX_USES.get();
        // One kill more than the limit, so the last one must be ignored.
        for (int i = 0; i <= maxUses; i++) kill(player);
        assertEquals(maxUses, tag(player, "uses"));
        // The steps sum to the uses, so each use raised exactly one of the five.
        assertEquals(maxUses, Stream.of("atk", "def", "spd", "interact", "attack_range").mapToInt(step -> tag(player, step)).sum());

        ServerPlayer other = player();
        // Worn in the belt slot, the charm earns no uses.
        wear(other, ModItems.KOULIANG_BINGLINGLING.get(), "belt");
        kill(other);
        assertEquals(0, tag(other, "uses"));
    }

    @Test
    void modifiersAreStepsTimesThePerStepSettingsWornOrNot() {
        ServerPlayer player = player();
        wear(player, ModItems.KOULIANG_BINGLINGLING.get(), "signature");
        for (int i = 0; i < 20; i++) kill(player);
        // Removing the charm before the tick shows the bonuses do not need it worn.
        wear(player, null, "signature");
        tick(player, 1);
        // 1, 0, 4 and 3 are the player's base attack damage, armor, attack speed and entity reach;
        // steps times per-step amounts are added on top.
        assertEquals(1 + tag(player, "atk") * KouliangConfig.ATK_PER_STEP.get(), value(player, Attributes.f_22281_), 1e-9);
        assertEquals(tag(player, "def") * KouliangConfig.ARMOR_PER_STEP.get(), value(player, Attributes.f_22284_), 1e-9);
        assertEquals(4 + tag(player, "spd") * KouliangConfig.ATTACK_SPEED_PER_STEP.get(), value(player, Attributes.f_22283_), 1e-9);
        // Entity reach gains from both the interact and the attack range steps.
        assertEquals(3 + tag(player, "interact") * KouliangConfig.INTERACT_RANGE_PER_STEP.get()
                + tag(player, "attack_range") * KouliangConfig.ATTACK_RANGE_PER_STEP.get(), value(player, ForgeMod.ENTITY_REACH.get()), 1e-9);
    }

    @Test
    void theClientCopyFollowsTheServerAfterAKillAndEveryFortyTicks() {
        ServerPlayer player = player();
        wear(player, ModItems.KOULIANG_BINGLINGLING.get(), "signature");
        kill(player);
        assertEquals(1, KouliangBinglinglingItem.ClientData.getUses());
        // Setting the server count directly sends nothing, so the client keeps 1 until the
        // periodic sync.
        player.getPersistentData().m_128405_("luyubaubles_kouliang_uses", 7);
        tick(player, 39);
        assertEquals(1, KouliangBinglinglingItem.ClientData.getUses());
        // The fortieth tick resends the state and the client copy jumps to 7.
        tick(player, 1);
        assertEquals(7, KouliangBinglinglingItem.ClientData.getUses());
    }
}
