// Stand-in for Minecraft 1.21.1's ShapedRecipePattern: "pattern" rows and a "key", trimmed, never mirrored.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

import java.util.ArrayList;
import java.util.List;

public final class ShapedRecipePattern {
    public static final MapCodec<ShapedRecipePattern> MAP_CODEC = ShapedRecipePattern::fromJson;
    public static final StreamCodec<RegistryFriendlyByteBuf, ShapedRecipePattern> STREAM_CODEC =
            StreamCodec.of(ShapedRecipePattern::toNetwork, ShapedRecipePattern::fromNetwork);

    private final int width;
    private final int height;
    private final NonNullList<Ingredient> ingredients;

    public ShapedRecipePattern(int width, int height, NonNullList<Ingredient> ingredients) {
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
    }

    public boolean matches(CraftingInput input) {
        if (input.width() != width || input.height() != height) {
            return false;
        }
        for (int i = 0; i < ingredients.size(); i++) {
            if (!ingredients.get(i).test(input.getItem(i))) {
                return false;
            }
        }
        return true;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    public NonNullList<Ingredient> ingredients() {
        return ingredients;
    }

    private static ShapedRecipePattern fromJson(JsonObject json) {
        List<String> rows = new ArrayList<>();
        json.getAsJsonArray("pattern").forEach(row -> rows.add(row.getAsString()));
        while (!rows.isEmpty() && rows.get(0).isBlank()) {
            rows.remove(0);
        }
        while (!rows.isEmpty() && rows.get(rows.size() - 1).isBlank()) {
            rows.remove(rows.size() - 1);
        }
        int left = rows.stream().mapToInt(row -> row.length() - row.stripLeading().length()).min().orElse(0);
        int right = rows.stream().mapToInt(row -> row.stripTrailing().length()).max().orElse(0);
        JsonObject key = json.getAsJsonObject("key");
        NonNullList<Ingredient> ingredients = NonNullList.create();
        for (String row : rows) {
            for (int x = left; x < right; x++) {
                String symbol = x < row.length() ? row.substring(x, x + 1) : " ";
                if (symbol.equals(" ")) {
                    ingredients.add(Ingredient.EMPTY);
                } else if (key.has(symbol)) {
                    ingredients.add(Ingredient.CODEC_NONEMPTY.decode(key.get(symbol)));
                } else {
                    throw new IllegalArgumentException("Pattern references symbol '" + symbol + "' but it's not defined in the key");
                }
            }
        }
        return new ShapedRecipePattern(right - left, rows.size(), ingredients);
    }

    private static void toNetwork(RegistryFriendlyByteBuf buffer, ShapedRecipePattern pattern) {
        buffer.writeUtf(pattern.width + "x" + pattern.height);
        pattern.ingredients.forEach(ingredient -> Ingredient.CONTENTS_STREAM_CODEC.encode(buffer, ingredient));
    }

    private static ShapedRecipePattern fromNetwork(RegistryFriendlyByteBuf buffer) {
        String[] size = buffer.readUtf().split("x");
        int width = Integer.parseInt(size[0]);
        int height = Integer.parseInt(size[1]);
        NonNullList<Ingredient> ingredients = NonNullList.create();
        for (int i = 0; i < width * height; i++) {
            ingredients.add(Ingredient.CONTENTS_STREAM_CODEC.decode(buffer));
        }
        return new ShapedRecipePattern(width, height, ingredients);
    }
}
