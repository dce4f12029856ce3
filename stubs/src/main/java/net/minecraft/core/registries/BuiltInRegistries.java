// Host stand-in.
package net.minecraft.core.registries;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>("block");
    public static final Registry<Item> ITEM = new Registry<>("item");
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = new Registry<>("data_component_type");
    public static final Registry<ArmorMaterial> ARMOR_MATERIAL = new Registry<>("armor_material");
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>("block_entity_type");
    public static final Registry<MenuType<?>> MENU = new Registry<>("menu");
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = new Registry<>("recipe_serializer");
    public static final Registry<RecipeType<?>> RECIPE_TYPE = new Registry<>("recipe_type");
    /**
     * These are plain maps that never freeze, unlike Minecraft's registries, which freeze after
     * loading.
     */
    public static final List<Registry<?>> REGISTRY = List.of(BLOCK, ITEM, DATA_COMPONENT_TYPE, ARMOR_MATERIAL,
            BLOCK_ENTITY_TYPE, MENU, RECIPE_SERIALIZER, RECIPE_TYPE);
}
