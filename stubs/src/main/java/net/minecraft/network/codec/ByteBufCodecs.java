// Host stand-in.
package net.minecraft.network.codec;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import net.minecraft.network.RegistryFriendlyByteBuf;

public interface ByteBufCodecs {
    /**
     * Sent as JSON text, not as a variable-length integer as in Minecraft.
     */
    StreamCodec<RegistryFriendlyByteBuf, Integer> VAR_INT = fromCodec(Codec.INT);

    static <T> StreamCodec<RegistryFriendlyByteBuf, T> fromCodec(Codec<T> codec) {
        return StreamCodec.of((buffer, value) -> buffer.writeUtf(codec.encode(value).toString()),
                buffer -> codec.decode(JsonParser.parseString(buffer.readUtf())));
    }
}
