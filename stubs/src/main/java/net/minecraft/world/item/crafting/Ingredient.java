// Host stand-in.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import java.util.function.Predicate;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import static net.minecraft.core.registries.BuiltInRegistries.ITEM;

public record Ingredient(Item item) implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(null);
    /**
     * Only the single-item form is read here; Minecraft also accepts tags and arrays of
     * ingredients.
     */
    public static final Codec<Ingredient> CODEC_NONEMPTY = json -> byId(json.getAsJsonObject().get("item").getAsString());
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of(
            (buffer, ingredient) -> buffer.writeUtf(ingredient.isEmpty() ? "" : ingredient.id()),
            buffer -> {
                String id = buffer.readUtf();
                return id.isEmpty() ? EMPTY : byId(id);
            });

    public static Ingredient of(ItemLike item) { return new Ingredient(item.asItem()); }
    public boolean isEmpty() { return item == null; }
    public boolean test(ItemStack stack) { return isEmpty() ? stack.isEmpty() : stack.is(item); }
    private String id() { return ITEM.getKey(item).toString(); }

    private static Ingredient byId(String id) {
        Item item = ITEM.get(ResourceLocation.parse(id));
        if (item == null) throw new IllegalArgumentException("Unknown item '" + id + "'");
        return new Ingredient(item);
    }
}
