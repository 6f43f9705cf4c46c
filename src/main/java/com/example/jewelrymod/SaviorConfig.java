/*
 * Declares the common config section savior_ming. It holds per-cure attack and armor gains, the
 * hunger and saturation set as a cure reward, and switches and refresh times for three always-on
 * effects. Every entry is built once in the static initializer. register files the spec under its
 * own name and is called from JewelryMod's constructor. Readers fetch values through get() rather
 * than caching them.
 */
package com.example.jewelrymod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class SaviorConfig {
    public static final ForgeConfigSpec COMMON;

    // 攻击/防御
    /**
     * Stacking is linear, as its config comment says. At the default 5.0, three cures give +15
     * attack.
     */
    public static final ForgeConfigSpec.DoubleValue DAMAGE_PER_CURE;
    /**
     * Linear like attack: at the default 2.0, three cures give +6 armor.
     */
    public static final ForgeConfigSpec.DoubleValue ARMOR_PER_CURE;

    // 治疗奖励（饥饿/饱和）
    public static final ForgeConfigSpec.IntValue CURE_REWARD_FOOD_LEVEL;
    public static final ForgeConfigSpec.DoubleValue CURE_REWARD_SATURATION;

    // 常驻效果开关/时长
    public static final ForgeConfigSpec.BooleanValue ENABLE_HERO_OF_THE_VILLAGE;
    public static final ForgeConfigSpec.BooleanValue ENABLE_NIGHT_VISION;
    public static final ForgeConfigSpec.BooleanValue ENABLE_DOLPHINS_GRACE;

    public static final ForgeConfigSpec.IntValue HERO_DURATION_TICKS;
    public static final ForgeConfigSpec.IntValue DOLPHIN_DURATION_TICKS;
    public static final ForgeConfigSpec.IntValue NIGHT_VISION_DURATION_TICKS;
    public static final ForgeConfigSpec.IntValue NIGHT_VISION_REFRESH_THRESHOLD_TICKS;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Keys defined between push and pop land in the savior_ming table of
        // jewelrymod-savior.toml.
        builder.push("savior_ming");

        DAMAGE_PER_CURE = builder
                .comment("每次救治带来的攻击力加成（线性叠加）")
                .defineInRange("damage_per_cure", 5.0, 0.0, 1000.0);

        ARMOR_PER_CURE = builder
                .comment("每次救治带来的护甲加成（线性叠加）")
                .defineInRange("armor_per_cure", 2.0, 0.0, 1000.0);

        // The top of 20 matches a full vanilla hunger bar, so the default fills it completely.
        CURE_REWARD_FOOD_LEVEL = builder
                .comment("救治奖励：设置饥饿值（0-20）")
                .defineInRange("cure_reward_food_level", 20, 0, 20);

        CURE_REWARD_SATURATION = builder
                .comment("救治奖励：设置饱和度（0-20）")
                .defineInRange("cure_reward_saturation", 20.0, 0.0, 20.0);

        ENABLE_HERO_OF_THE_VILLAGE = builder
                .comment("佩戴时常驻：村庄英雄")
                .define("enable_hero_of_the_village", true);

        ENABLE_NIGHT_VISION = builder
                .comment("佩戴时常驻：夜视")
                .define("enable_night_vision", true);

        ENABLE_DOLPHINS_GRACE = builder
                .comment("佩戴时常驻：海豚的恩惠")
                .define("enable_dolphins_grace", true);

        // At 20 ticks per second, the default 220 ticks is 11 seconds, and the minimum of 20 is
        // one second.
        HERO_DURATION_TICKS = builder
                .comment("村庄英雄刷新时长（tick）")
                .defineInRange("hero_duration_ticks", 220, 20, 12000);

        DOLPHIN_DURATION_TICKS = builder
                .comment("海豚的恩惠刷新时长（tick）")
                .defineInRange("dolphin_duration_ticks", 220, 20, 12000);

        // The default 6000 ticks is five minutes. With the default threshold below, the effect is
        // renewed once 1200 ticks (one minute) or fewer remain.
        NIGHT_VISION_DURATION_TICKS = builder
                .comment("夜视刷新时长（tick）")
                .defineInRange("night_vision_duration_ticks", 6000, 20, 120000);

        // A threshold of 0 allows renewal only once no time remains.
        NIGHT_VISION_REFRESH_THRESHOLD_TICKS = builder
                .comment("夜视剩余 <= 该阈值时刷新（tick）")
                .defineInRange("night_vision_refresh_threshold_ticks", 1200, 0, 120000);

        builder.pop();
        COMMON = builder.build();
    }

    public static void register() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, COMMON, "jewelrymod-savior.toml");
    }
}
