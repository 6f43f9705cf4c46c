// Stand-in for the game: loads the mod as Forge would and plays a session, here and in the tests.
package example;

import com.example.jewelrymod.JewelryMod;
import com.example.jewelrymod.item.ModItems;
import com.example.jewelrymod.setup.ModAttributes;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;
import top.theillusivec4.curios.api.CuriosApi;

public final class StartExample {
    static {
        ModLoader.load(JewelryMod.class);
    }

    public static void main(String[] args) {
        ServerPlayer player = player();
        status(player, "A new player");
        wear(player, ModItems.KOULIANG_BINGLINGLING.get(), "signature");
        for (int i = 0; i < 5; i++) kill(player);
        tick(player, 1);
        status(player, "Growth charm worn, 5 kills");
        ItemStack savior = wear(player, ModItems.SAVIOR_MING.get(), "signature");
        player.m_36324_().m_38705_(6);
        cure(player, true, true);
        cure(player, true, true);
        tick(player, 1);
        status(player, "Savior charm worn, 2 cures");
        wear(player, null, "signature");
        status(player, "Savior charm taken off");
        wear(player, ModItems.LIU_YUN.get(), "belt");
        status(player, "Liu Yun belt worn");
        wear(player, null, "belt");
        status(player, "Belt taken off");
        for (boolean shift : new boolean[] {false, true}) {
            System.out.println(shift ? "\n== Tooltips with Shift ==" : "\n== Tooltips ==");
            ModItems.REGISTER.getEntries().forEach(item -> tooltip(item.get() == savior.m_41720_() ? savior : new ItemStack(item.get()), shift)
                    .forEach(System.out::println));
        }
    }

    public static ServerPlayer player() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        level.m_8834_(player);
        return player;
    }

    /** With null, clears the slot. */
    public static ItemStack wear(ServerPlayer player, Item item, String slot) {
        ItemStack stack = item == null ? ItemStack.f_41583_ : new ItemStack(item);
        CuriosApi.getCuriosInventory(player).resolve().orElseThrow().setEquippedCurio(slot, 0, stack);
        return stack;
    }

    public static void kill(ServerPlayer player) {
        new ZombieVillager(player.m_9236_()).m_6667_(new DamageSource(player));
    }

    public static void cure(ServerPlayer player, boolean goldenApple, boolean weakness) {
        ZombieVillager villager = new ZombieVillager(player.m_9236_());
        if (weakness) villager.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 600, 0, false, true, true));
        player.m_21008_(InteractionHand.MAIN_HAND, goldenApple ? new ItemStack(Items.f_42436_) : ItemStack.f_41583_);
        // The event is posted directly, so only its handlers run; unlike a real interaction, the
        // apple is not used up and the villager does not start converting.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, villager));
    }

    public static float criticalHit(ServerPlayer player) {
        // Every call reports a vanilla critical with a 1.5 multiplier whatever the player's state,
        // where the game decides both from the attack.
        CriticalHitEvent hit = new CriticalHitEvent(player, new ZombieVillager(player.m_9236_()), 1.5F, true);
        MinecraftForge.EVENT_BUS.post(hit);
        return hit.getDamageModifier();
    }

    public static void tick(ServerPlayer player, int ticks) {
        for (int i = 0; i < ticks; i++) ((ServerLevel) player.m_9236_()).m_8793_(() -> true);
    }

    public static double value(ServerPlayer player, Attribute attribute) {
        return player.m_21051_(attribute).m_22135_();
    }

    public static List<String> tooltip(ItemStack stack, boolean shift) {
        Screen.shiftDown = shift;
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, null, lines, TooltipFlag.f_256752_);
        List<String> text = new ArrayList<>(List.of(stack.m_41720_().m_7626_(stack).getString()));
        lines.forEach(line -> text.add("  " + line.getString()));
        return text;
    }

    private static void status(ServerPlayer player, String title) {
        System.out.printf("%n== %s ==%nattack damage %.2f, armor %.2f, attack speed %.2f, entity reach %.2f, crit damage %.2f, critical hit x%.2f%n",
                title, value(player, Attributes.f_22281_), value(player, Attributes.f_22284_), value(player, Attributes.f_22283_),
                value(player, ForgeMod.ENTITY_REACH.get()), value(player, ModAttributes.CRIT_DAMAGE.get()), criticalHit(player));
        System.out.printf("food %d, saturation %.1f; effect ticks left: hero of the village %s, night vision %s, dolphin's grace %s%n",
                player.m_36324_().m_38702_(), player.m_36324_().m_38722_(),
                ticksLeft(player, MobEffects.f_19595_), ticksLeft(player, MobEffects.f_19611_), ticksLeft(player, MobEffects.f_19593_));
    }

    private static Object ticksLeft(ServerPlayer player, MobEffect effect) {
        MobEffectInstance instance = player.m_21124_(effect);
        return instance == null ? "none" : instance.m_19557_();
    }
}
