/*
 * Declares the common config section kouliang: five per-step bonus sizes and a cap on growth, each
 * bounded by defineInRange. The spec is built once in the static initializer. register hands it to
 * Forge under its own file name, and JewelryMod calls register from its constructor. Values are
 * read through get() each time a bonus or the cap is computed, so they are never cached here.
 */
package com.example.jewelrymod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class KouliangConfig {
    public static final ForgeConfigSpec COMMON;
    /**
     * A lower bound of 0 is allowed, which makes every armor step worth nothing.
     */
    public static final ForgeConfigSpec.DoubleValue ATK_PER_STEP;
    public static final ForgeConfigSpec.DoubleValue ARMOR_PER_STEP;
    public static final ForgeConfigSpec.DoubleValue ATTACK_SPEED_PER_STEP; // 攻击速度加成（每步）
    public static final ForgeConfigSpec.DoubleValue INTERACT_RANGE_PER_STEP; // 交互距离加成（方块/步）
    public static final ForgeConfigSpec.DoubleValue ATTACK_RANGE_PER_STEP;   // 攻击距离加成（方块/步）
    public static final ForgeConfigSpec.IntValue MAX_USES; // 成长数值上限

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.push("kouliang");
        ATK_PER_STEP = builder.comment("每步攻击力加成").defineInRange("atk_per_step", 1.0, 0.0, 100.0);
        ARMOR_PER_STEP = builder.comment("每步防御力加成").defineInRange("armor_per_step", 1.0, 0.0, 100.0);
        ATTACK_SPEED_PER_STEP = builder.comment("每步攻击速度加成").defineInRange("attack_speed_per_step", 0.6, 0.0, 100.0);
        INTERACT_RANGE_PER_STEP = builder.comment("每步交互距离加成").defineInRange("interact_range_per_step", 0.1, 0.0, 10.0);
        ATTACK_RANGE_PER_STEP = builder.comment("每步攻击距离加成").defineInRange("attack_range_per_step", 0.2, 0.0, 10.0);
        // The minimum of 1 keeps the cap above zero, so at least one growth is always possible.
        MAX_USES = builder.comment("最大成长次数").defineInRange("max_uses", 2000, 1, 10000);
        builder.pop();
        COMMON = builder.build();
    }

    public static void register() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, COMMON, "jewelrymod-kouliang.toml");
    }
}
