// Host stand-in.
package net.minecraft.world.item;

import com.google.gson.*;
import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.ItemLike;
import static net.minecraft.core.registries.BuiltInRegistries.DATA_COMPONENT_TYPE;
import static net.minecraft.core.registries.BuiltInRegistries.ITEM;

@SuppressWarnings("unchecked")
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    /**
     * STRICT_CODEC is the same codec here; Minecraft's also checks the stack against its item's
     * limits.
     */
    public static final Codec<ItemStack> CODEC = Codec.of(ItemStack::save, ItemStack::parse), STRICT_CODEC = CODEC;
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = ByteBufCodecs.fromCodec(CODEC);
    private final Item item;
    private int count, damage;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }

    public boolean isEmpty() { return item == null || count <= 0; }
    public Item getItem() { return item; }
    public boolean is(Item other) { return !isEmpty() && item == other; }
    public int getCount() { return count; }
    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }
    public ItemStack copy() { return copyWithCount(count); }
    public int getMaxStackSize() { return isEmpty() ? 64 : item.maxStackSize; }
    public int getMaxDamage() { return item.maxDamage; }
    public int getDamageValue() { return damage; }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) { return (T) components.getOrDefault(type, defaultValue); }
    public <T> T set(DataComponentType<? super T> type, T value) { return (T) components.put(type, value); }

    public ItemStack copyWithCount(int count) {
        ItemStack copy = new ItemStack(item, isEmpty() ? 0 : count);
        copy.damage = damage;
        copy.components.putAll(components);
        return copy;
    }

    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // Unbreaking, the Unbreakable component and creative mode are not checked and the slot is
        // unused, unlike Minecraft.
        if (getMaxDamage() > 0 && !entity.level().isClientSide() && (damage += amount) >= getMaxDamage()) shrink(1);
    }

    public static boolean isSameItemSameComponents(ItemStack stack, ItemStack other) {
        return stack.isEmpty() ? other.isEmpty() : stack.is(other.item) && stack.damage == other.damage && stack.components.equals(other.components);
    }

    private static JsonElement save(ItemStack stack) {
        JsonObject json = new JsonObject(), components = new JsonObject();
        json.addProperty("id", ITEM.getKey(stack.item).toString());
        json.addProperty("count", stack.count);
        json.addProperty("damage", stack.damage);
        stack.components.forEach((type, value) -> components.add(DATA_COMPONENT_TYPE.getKey(type).toString(), ((Codec<Object>) type.codec()).encode(value)));
        json.add("components", components);
        return json;
    }

    private static ItemStack parse(JsonElement element) {
        JsonObject json = element.getAsJsonObject();
        // An unknown id gives an empty stack here, where Minecraft's codec fails.
        ItemStack stack = new ItemStack(ITEM.get(ResourceLocation.parse(json.get("id").getAsString())), json.has("count") ? json.get("count").getAsInt() : 1);
        stack.damage = json.has("damage") ? json.get("damage").getAsInt() : 0;
        if (json.has("components")) json.getAsJsonObject("components").entrySet().forEach(entry -> {
            DataComponentType<?> type = DATA_COMPONENT_TYPE.get(ResourceLocation.parse(entry.getKey()));
            stack.components.put(type, type.codec().decode(entry.getValue()));
        });
        return stack;
    }
}
