// Stand-in for Minecraft's ShapedRecipePattern.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record ShapedRecipePattern(int width, int height, NonNullList<Ingredient> ingredients) {
    public static final MapCodec<ShapedRecipePattern> MAP_CODEC = ShapedRecipePattern::fromJson;
    public static final StreamCodec<RegistryFriendlyByteBuf, ShapedRecipePattern> STREAM_CODEC = StreamCodec.of((buffer, pattern) -> {
        buffer.writeUtf(pattern.width + "x" + pattern.height);
        pattern.ingredients.forEach(ingredient -> Ingredient.CONTENTS_STREAM_CODEC.encode(buffer, ingredient));
    }, buffer -> {
        String[] size = buffer.readUtf().split("x");
        NonNullList<Ingredient> ingredients = NonNullList.create();
        for (int i = Integer.parseInt(size[0]) * Integer.parseInt(size[1]); i > 0; i--) ingredients.add(Ingredient.CONTENTS_STREAM_CODEC.decode(buffer));
        return new ShapedRecipePattern(Integer.parseInt(size[0]), Integer.parseInt(size[1]), ingredients);
    });

    public boolean matches(CraftingInput input) {
        if (input.width() != width || input.height() != height) return false;
        for (int i = 0; i < ingredients.size(); i++) {
            if (!ingredients.get(i).test(input.getItem(i))) return false;
        }
        return true;
    }

    private static ShapedRecipePattern fromJson(JsonObject json) {
        List<String> rows = new ArrayList<>();
        json.getAsJsonArray("pattern").forEach(row -> rows.add(row.getAsString()));
        while (!rows.isEmpty() && rows.get(0).isBlank()) rows.remove(0);
        while (!rows.isEmpty() && rows.get(rows.size() - 1).isBlank()) rows.remove(rows.size() - 1);
        int left = rows.stream().mapToInt(row -> row.length() - row.stripLeading().length()).min().orElse(0);
        int right = rows.stream().mapToInt(row -> row.stripTrailing().length()).max().orElse(0);
        JsonObject key = json.getAsJsonObject("key");
        NonNullList<Ingredient> ingredients = NonNullList.create();
        for (String row : rows) {
            for (int x = left; x < right; x++) {
                String symbol = x < row.length() ? row.substring(x, x + 1) : " ";
                if (!symbol.equals(" ") && !key.has(symbol)) throw new IllegalArgumentException("Symbol '" + symbol + "' is not defined in the key");
                ingredients.add(symbol.equals(" ") ? Ingredient.EMPTY : Ingredient.CODEC_NONEMPTY.decode(key.get(symbol)));
            }
        }
        return new ShapedRecipePattern(right - left, rows.size(), ingredients);
    }
}
