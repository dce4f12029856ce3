// Host stand-in; loads recipe JSON as a data pack does.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

@SuppressWarnings("unchecked")
public class RecipeManager {
    private final List<RecipeHolder<?>> recipes = new ArrayList<>();

    public void apply(Map<ResourceLocation, JsonElement> objects) {
        recipes.clear();
        // Every entry is decoded here, even ids whose path starts with an underscore, which
        // NeoForge's manager skips.
        objects.forEach((id, json) -> {
            try {
                ResourceLocation type = ResourceLocation.parse(json.getAsJsonObject().get("type").getAsString());
                recipes.add(new RecipeHolder<>(id, BuiltInRegistries.RECIPE_SERIALIZER.get(type).codec().decode(json.getAsJsonObject())));
            } catch (RuntimeException e) {
                System.err.println("Parsing error loading recipe " + id + ": " + e);
            }
        });
    }

    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        return recipes.stream().filter(holder -> holder.value().getType() == type && ((T) holder.value()).matches(input, level))
                .map(holder -> (RecipeHolder<T>) holder).findFirst();
    }
}
