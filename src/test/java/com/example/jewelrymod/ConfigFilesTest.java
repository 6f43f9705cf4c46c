/*
 * Checks that edited TOML values reach the items once the configs are registered again, and that
 * out-of-range values fall back to their defaults, in memory and in the file.
 */
package com.example.jewelrymod;

import static example.StartExample.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.jewelrymod.item.ModItems;
import com.example.jewelrymod.item.SaviorMingItem;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;

/** The tests run in target/, so the files are target/config/*.toml. */
class ConfigFilesTest {
    private static final Path KOULIANG = Path.of("config", "jewelrymod-kouliang.toml");
    private static final Path SAVIOR = Path.of("config", "jewelrymod-savior.toml");

    private static void edit(String kouliang, String savior) throws IOException {
        // Only the matched key's value is replaced; the rest of each file stays as it is.
        Files.writeString(KOULIANG, Files.readString(KOULIANG).replaceAll("max_uses = \\d+", kouliang));
        Files.writeString(SAVIOR, Files.readString(SAVIOR).replaceAll("damage_per_cure = [\\d.]+", savior));
        // Registering again is what makes the edited files be read.
        KouliangConfig.register();
        SaviorConfig.register();
    }

    @Test
    void editedValuesTakeEffectAndOutOfRangeOnesFallBackToTheirDefaults() throws IOException {
        ServerPlayer player = player();
        try {
            edit("max_uses = 3", "damage_per_cure = 1.5");
            wear(player, ModItems.KOULIANG_BINGLINGLING.get(), "signature");
            // Five kills against a limit of 3 show the extra kills are not counted.
            for (int i = 0; i < 5; i++) kill(player);
            assertEquals(3, player.getPersistentData().m_128451_("luyubaubles_kouliang_uses"));
            // A fresh player, so attack steps won by the kills above do not add to the attack
            // checked below.
            player = player();
            SaviorMingItem.incrementCures(wear(player, ModItems.SAVIOR_MING.get(), "signature"));
            tick(player, 1);
            // Base attack 1 plus one cure at 1.5 per cure gives 2.5.
            assertEquals(2.5, value(player, Attributes.f_22281_), 1e-9);

            edit("max_uses = 0", "damage_per_cure = -1.0");
            // 0 and -1.0 are out of range, so 2000 and 5.0 are used, and the kouliang file is
            // rewritten with its default.
            assertEquals(2000, KouliangConfig.MAX_USES.get());
            assertEquals(5.0, SaviorConfig.DAMAGE_PER_CURE.get());
            assertTrue(Files.readString(KOULIANG).contains("max_uses = 2000"));
        } finally {
            edit("max_uses = 2000", "damage_per_cure = 5.0");
        }
    }
}
