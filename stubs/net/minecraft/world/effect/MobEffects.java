// Stand-in for Minecraft.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19593_ = new MobEffect(); // dolphin's grace
    public static final MobEffect f_19595_ = new MobEffect(); // hero of the village
    public static final MobEffect f_19611_ = new MobEffect(); // night vision
    public static final MobEffect f_19613_ = new MobEffect(); // weakness
}
