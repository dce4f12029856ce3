// Host stand-in; patterns are taken as written and never mirrored.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

/**
 * Rows are neither checked for equal length nor trimmed of blank edges, unlike Minecraft, which
 * rejects ragged patterns and shrinks them; width comes from the first row.
 */
public record ShapedRecipePattern(int width, int height, NonNullList<Ingredient> ingredients) {
    public static final MapCodec<ShapedRecipePattern> MAP_CODEC = ShapedRecipePattern::fromJson;
    public static final StreamCodec<RegistryFriendlyByteBuf, ShapedRecipePattern> STREAM_CODEC = StreamCodec.of((buffer, pattern) -> {
        buffer.writeUtf(pattern.width + "," + pattern.height);
        pattern.ingredients.forEach(ingredient -> Ingredient.CONTENTS_STREAM_CODEC.encode(buffer, ingredient));
    }, buffer -> {
        String[] size = buffer.readUtf().split(",");
        ShapedRecipePattern pattern = new ShapedRecipePattern(Integer.parseInt(size[0]), Integer.parseInt(size[1]), NonNullList.create());
        for (int i = pattern.width * pattern.height; i > 0; i--) pattern.ingredients.add(Ingredient.CONTENTS_STREAM_CODEC.decode(buffer));
        return pattern;
    });

    public boolean matches(CraftingInput input) {
        return input.width() == width && input.height() == height
                && java.util.stream.IntStream.range(0, ingredients.size()).allMatch(i -> ingredients.get(i).test(input.getItem(i)));
    }

    private static ShapedRecipePattern fromJson(JsonObject json) {
        JsonArray rows = json.getAsJsonArray("pattern");
        NonNullList<Ingredient> ingredients = NonNullList.create();
        for (JsonElement row : rows) {
            for (String symbol : row.getAsString().split("")) {
                ingredients.add(symbol.equals(" ") ? Ingredient.EMPTY : Ingredient.CODEC_NONEMPTY.fieldOf(symbol).decode(json.getAsJsonObject("key")));
            }
        }
        return new ShapedRecipePattern(rows.get(0).getAsString().length(), rows.size(), ingredients);
    }
}
