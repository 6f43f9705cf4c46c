/*
 * Declares the mod's item register under the namespace "luyubaubles" and a RegistryObject handle
 * for each of its thirteen items. Each supplier builds its item only when the DeferredRegister
 * performs registration, so the static fields are handles that resolve to item instances after
 * that point, not items themselves. Every item is built with m_41487_(1) and a Rarity: the first
 * nine use EPIC and the last four use COMMON.
 */
package com.example.jewelrymod.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * The second argument is the namespace that every name registered below is placed under, so
     * "liu_yun" becomes luyubaubles:liu_yun.
     */
    public static final DeferredRegister<Item> REGISTER = DeferredRegister.create(ForgeRegistries.ITEMS, "luyubaubles");

    /**
     * Names must be lowercase resource-location paths and unique within this register. The lambda
     * defers construction, so no item object exists while this class is loading.
     */
    public static final RegistryObject<Item> OATH_ZHE = REGISTER.register("oath_zhe",
            () -> new OathZheItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> HUAISU_BAIYU = REGISTER.register("huaisu_baiyu",
            () -> new HuaisuBaiyuItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> FUCHEN_WANGSHENG = REGISTER.register("fuchen_wangsheng",
            () -> new FuchenWangshengItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> SAVIOR_MING = REGISTER.register("savior_ming",
            () -> new SaviorMingItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> YIN_XING = REGISTER.register("yin_xing",
            () -> new YinXingItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> BAISHUI_JIEYISUOSHI = REGISTER.register("baishui_jieyisuoshi",
            () -> new BaishuiJieyisuoshiItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> HEZILIDE_CHA = REGISTER.register("hezilide_cha",
            () -> new HezilideChaItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> ZHU_ZHU = REGISTER.register("zhu_zhu",
            () -> new ZhuZhuItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> KOULIANG_BINGLINGLING = REGISTER.register("kouliang_binglingling",
            () -> new KouliangBinglinglingItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    /**
     * From here on the items take Rarity.COMMON instead of EPIC; LIU_YUN below builds the belt
     * accessory LiuYunItem.
     */
    public static final RegistryObject<Item> ZHEWAN_DE_HULUOBO = REGISTER.register("zhewan_de_huluobo",
            () -> new ZhewanDeHuluoboItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON)));

    public static final RegistryObject<Item> YUNDUO_JIANQIAO = REGISTER.register("yunduo_jianqiao",
            () -> new YunduoJianqiaoItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON)));

    public static final RegistryObject<Item> LIU_YUN = REGISTER.register("liu_yun",
            () -> new LiuYunItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON)));

    public static final RegistryObject<Item> XIAO_LINGDANG = REGISTER.register("xiao_lingdang",
            () -> new XiaoLingDangItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON)));


}
