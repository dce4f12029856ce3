// Host stand-in; patterns are trimmed like the grid and never mirrored.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;
import java.util.*;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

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
        List<String> rows = new ArrayList<>();
        json.getAsJsonArray("pattern").forEach(row -> rows.add(row.getAsString()));
        while (!rows.isEmpty() && rows.get(0).isBlank()) rows.remove(0);
        while (!rows.isEmpty() && rows.get(rows.size() - 1).isBlank()) rows.remove(rows.size() - 1);
        int left = rows.stream().mapToInt(row -> row.length() - row.stripLeading().length()).min().orElse(0);
        int right = rows.stream().mapToInt(row -> row.stripTrailing().length()).max().orElse(0);
        NonNullList<Ingredient> ingredients = NonNullList.create();
        for (String row : rows) {
            for (int x = left; x < right; x++) {
                String symbol = (row + " ".repeat(right)).substring(x, x + 1);
                ingredients.add(symbol.equals(" ") ? Ingredient.EMPTY : Ingredient.CODEC_NONEMPTY.fieldOf(symbol).decode(json.getAsJsonObject("key")));
            }
        }
        return new ShapedRecipePattern(right - left, rows.size(), ingredients);
    }
}
