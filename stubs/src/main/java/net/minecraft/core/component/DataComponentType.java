// Host stand-in; it is its own builder.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class DataComponentType<T> {
    private Codec<T> codec;

    public static <T> DataComponentType<T> builder() { return new DataComponentType<>(); }
    public Codec<T> codec() { return codec; }
    public DataComponentType<T> persistent(Codec<T> codec) { this.codec = codec; return this; }
    /**
     * The stream codec is ignored here, unlike Minecraft, which keeps it for network sync.
     */
    public DataComponentType<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) { return this; }
    public DataComponentType<T> build() { return this; }
}
