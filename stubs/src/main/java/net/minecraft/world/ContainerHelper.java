// Host stand-in; non-empty slots are saved as an "Items" list.
package net.minecraft.world;

import com.google.gson.*;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
        JsonArray list = new JsonArray();
        for (int slot = 0; slot < items.size(); slot++) {
            if (items.get(slot).isEmpty()) continue;
            JsonObject entry = ItemStack.CODEC.encode(items.get(slot)).getAsJsonObject();
            entry.addProperty("Slot", slot);
            list.add(entry);
        }
        tag.data.add("Items", list);
        return tag;
    }

    public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
        // A slot index outside the list throws here, while Minecraft skips it.
        if (tag.data.has("Items")) tag.data.getAsJsonArray("Items").forEach(entry -> items.set(entry.getAsJsonObject().get("Slot").getAsInt(), ItemStack.CODEC.decode(entry)));
    }
}
