/*
 * Sends the growth charm's six counts from the server to one player's client over a single Forge
 * simple channel. register must run once, before any sendKouliangState, so the channel knows
 * KouliangStateMessage as message 0. The record serializes itself, and on the client its handler
 * passes the values to KouliangBinglinglingItem.ClientData.
 */
package com.example.jewelrymod.network;

import com.example.jewelrymod.JewelryMod;
import com.example.jewelrymod.item.KouliangBinglinglingItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both version checks compare against "1", so client and server use this channel only when
     * each reports the same string.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(JewelryMod.MODID, "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        CHANNEL.registerMessage(0, KouliangStateMessage.class, KouliangStateMessage::encode, KouliangStateMessage::decode, KouliangStateMessage::handle);
    }

    public static void sendKouliangState(ServerPlayer player, int uses, int atk, int def, int spd, int interact, int attackRange) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new KouliangStateMessage(uses, atk, def, spd, interact, attackRange));
    }

    /**
     * The growth charm's six counts, from the server to its player's client.
     */
    public record KouliangStateMessage(int uses, int atk, int def, int spd, int interact, int attackRange) {
        void encode(FriendlyByteBuf buf) {
            // Six ints, 24 bytes, in constructor order; decode must read them back in exactly this
            // order or the fields get swapped.
            buf.writeInt(uses).writeInt(atk).writeInt(def).writeInt(spd).writeInt(interact).writeInt(attackRange);
        }

        static KouliangStateMessage decode(FriendlyByteBuf buf) {
            return new KouliangStateMessage(buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt());
        }

        void handle(Supplier<NetworkEvent.Context> context) {
            // Network handlers run off the main game thread, so the update is queued to run there.
            context.get().enqueueWork(() -> KouliangBinglinglingItem.ClientData.updateFromServer(uses, atk, def, spd, interact, attackRange));
            context.get().setPacketHandled(true);
        }
    }
}
