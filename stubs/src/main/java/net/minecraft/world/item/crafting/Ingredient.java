// Stand-in for Minecraft 1.21.1's Ingredient, by item only (no tags).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import java.util.function.Predicate;

public record Ingredient(Item item) implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(null);
    public static final Codec<Ingredient> CODEC_NONEMPTY = Codec.of(ingredient -> {
        JsonObject json = new JsonObject();
        json.addProperty("item", ingredient.id());
        return json;
    }, json -> byId(json.getAsJsonObject().get("item").getAsString()));
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of(
            (buffer, ingredient) -> buffer.writeUtf(ingredient.isEmpty() ? "" : ingredient.id()),
            buffer -> {
                String id = buffer.readUtf();
                return id.isEmpty() ? EMPTY : byId(id);
            });

    public static Ingredient of(ItemLike item) {
        return new Ingredient(item.asItem());
    }

    private static Ingredient byId(String id) {
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
        if (item == null) {
            throw new IllegalArgumentException("Unknown item '" + id + "'");
        }
        return new Ingredient(item);
    }

    private String id() {
        return BuiltInRegistries.ITEM.getKey(item).toString();
    }

    public boolean isEmpty() {
        return item == null;
    }

    @Override
    public boolean test(ItemStack stack) {
        return isEmpty() ? stack.isEmpty() : stack.is(item);
    }
}
