package com.cx1337.nine_nether_regions;

import static com.cx1337.nine_nether_regions.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cx1337.nine_nether_regions.block.ModBlocks;
import com.cx1337.nine_nether_regions.block.entity.ModBlockEntities;
import com.cx1337.nine_nether_regions.block.entity.custom.ElytraChargerBlockEntity;
import com.cx1337.nine_nether_regions.block.entity.custom.UnderworldEnchanterBlockEntity;
import com.cx1337.nine_nether_regions.data.component.ModDataComponents;
import com.cx1337.nine_nether_regions.item.ModArmorMaterials;
import com.cx1337.nine_nether_regions.item.custom.ChargeableElytraItem;
import com.cx1337.nine_nether_regions.menu.ModMenuTypes;
import com.cx1337.nine_nether_regions.recipe.ModRecipes;
import com.cx1337.nine_nether_regions.recipe.UnderworldEnchantingRecipe;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NineNetherRegionsTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    // The built-in ring of crystals around an elytra, as a data-pack recipe with another result.
    private static final String RECIPE = """
        {"type": "nine_nether_regions:underworld_enchanting", "group": "forge", "pattern": ["ccc", "cec", "ccc"],
         "key": {"c": {"item": "nine_nether_regions:underworld_crystal"}, "e": {"item": "minecraft:elytra"}},
         "catalyst": {"item": "nine_nether_regions:underworld_crystal"}, "result": {"id": "nine_nether_regions:styx_ingot", "count": 3}}""";

    private final Level level = new Level(false);
    private final Player player = new Player(level);
    private AbstractContainerMenu menu;
    private Item c;

    @BeforeEach
    void start() throws Exception {
        ModLoader.load(NineNetherRegions.class.getName());
        c = UNDERWORLD_CRYSTAL.get();
    }

    // Sets the machine into the level and uses it as the player does.
    private void open(Block block) {
        level.setBlock(POS, block.defaultBlockState(), 3);
        block.defaultBlockState().useWithoutItem(level, player, new BlockHitResult(POS));
        menu = player.containerMenu;
    }

    private ItemStack slot(int index) {
        return ((BaseContainerBlockEntity) level.getBlockEntity(POS)).getItem(index);
    }

    private int progress() {
        return level.getBlockEntity(POS) instanceof ElytraChargerBlockEntity charger ? charger.getDataAccess().get(0)
            : ((UnderworldEnchanterBlockEntity) level.getBlockEntity(POS)).getDataAccess().get(0);
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) level.tickBlockEntities();
    }

    private static int charge(ItemStack stack) {
        return ((ChargeableElytraItem) stack.getItem()).getCharge(stack);
    }

    private static ItemStack charged(Supplier<Item> item, int charge) {
        ItemStack stack = new ItemStack(item.get());
        ((ChargeableElytraItem) item.get()).setCharge(stack, charge);
        return stack;
    }

    // Puts the stack in the player's first hotbar slot and shift-clicks it.
    private void shiftClick(ItemStack stack) {
        player.getInventory().setItem(0, stack);
        menu.quickMoveStack(player, menu.slots.size() - 9);
    }

    // Fills the grid row by row (null leaves a slot empty) and the catalyst through the enchanter's menu.
    private void fill(Item catalyst, Item... grid) {
        for (int i = 0; i < 9; i++) menu.getSlot(i).set(i < grid.length && grid[i] != null ? new ItemStack(grid[i], 2) : ItemStack.EMPTY);
        menu.getSlot(9).set(new ItemStack(catalyst, 2));
    }

    private void fillPoweredElytraRecipe() {
        fill(c, c, c, c, c, Items.ELYTRA, c, c, c, c);
    }

    @Test
    void registrationResolvesEveryHolderAndTheScreens() {
        List.of(ModBlocks.BLOCKS, ITEMS, ModBlockEntities.BLOCK_ENTITIES, ModMenuTypes.MENU_TYPES, ModRecipes.RECIPE_SERIALIZERS,
                ModRecipes.RECIPE_TYPES, ModDataComponents.DATA_COMPONENT_TYPES, ModArmorMaterials.ARMOR_MATERIALS)
            .forEach(register -> register.getEntries().forEach(holder -> assertNotNull(holder.get())));
        assertEquals(10, ITEMS.getEntries().size());
        assertNotNull(MenuScreens.SCREENS.get(ModMenuTypes.ELYTRA_CHARGER.get()));
        assertNotNull(MenuScreens.SCREENS.get(ModMenuTypes.UNDERWORLD_ENCHANTER.get()));
    }

    @Test
    void chargerChargesAnElytraPutInThroughItsMenu() {
        open(ModBlocks.ELYTRA_CHARGER.get());
        shiftClick(charged(UNDERWORLD_POWERED_ELYTRA, 100));
        shiftClick(new ItemStack(c, 2));
        tick(99);
        assertTrue(slot(2).isEmpty());
        tick(1);
        assertEquals(1200, charge(slot(2)));
        assertTrue(slot(0).isEmpty());
        assertEquals(1, slot(1).getCount());
    }

    @Test
    void chargerSkipsFullOrUnchargeableInputsAndAnOccupiedOutput() {
        open(ModBlocks.ELYTRA_CHARGER.get());
        menu.getSlot(1).set(new ItemStack(c, 2));
        for (ItemStack input : List.of(charged(UNDERWORLD_POWERED_ELYTRA, 1200), new ItemStack(Items.ELYTRA))) {
            menu.getSlot(0).set(input);
            tick(100);
            assertTrue(slot(2).isEmpty());
            assertEquals(2, slot(1).getCount());
        }
        menu.getSlot(0).set(charged(UNDERWORLD_POWERED_ELYTRA, 100));
        menu.getSlot(2).set(charged(UNDERWORLD_POWERED_ELYTRA, 1200));
        tick(100);
        assertEquals(100, charge(slot(0)));
    }

    @Test
    void chargerShiftClickRoutesByWhatItsSlotsAcceptAndTakingTheElytraOutResetsProgress() {
        open(ModBlocks.ELYTRA_CHARGER.get());
        shiftClick(new ItemStack(Items.ELYTRA));
        assertTrue(player.getInventory().getItem(0).is(Items.ELYTRA));
        assertFalse(menu.getSlot(2).mayPlace(charged(UNDERWORLD_POWERED_ELYTRA, 5)));
        shiftClick(new ItemStack(c, 3));
        shiftClick(charged(UNDERWORLD_POWERED_ELYTRA, 100));
        tick(50);
        assertEquals(50, progress());
        menu.quickMoveStack(player, 0);
        assertEquals(100, charge(player.getInventory().getItem(8)));
        tick(1);
        assertEquals(0, progress());
        assertEquals(3, slot(1).getCount());
    }

    @Test
    void savingAndLoadingAMachineKeepsItemsChargeAndProgress() {
        for (Block block : List.of(ModBlocks.ELYTRA_CHARGER.get(), ModBlocks.UNDERWORLD_ENCHANTER.get())) {
            open(block);
            fillPoweredElytraRecipe();
            if (block == ModBlocks.ELYTRA_CHARGER.get()) {
                menu.getSlot(0).set(charged(UNDERWORLD_POWERED_ELYTRA, 100));
                menu.getSlot(2).set(ItemStack.EMPTY);
            }
            tick(30);
            ItemStack first = slot(0).copy();
            var tag = level.getBlockEntity(POS).saveWithoutMetadata(level.registryAccess());
            level.setBlock(POS, block.defaultBlockState(), 3);
            level.getBlockEntity(POS).loadWithComponents(tag, level.registryAccess());
            assertTrue(ItemStack.isSameItemSameComponents(first, slot(0)));
            assertEquals(2, slot(1).getCount());
            assertEquals(30, progress());
        }
    }

    @Test
    void enchanterForgesTheBuiltInPoweredElytra() {
        open(ModBlocks.UNDERWORLD_ENCHANTER.get());
        fillPoweredElytraRecipe();
        tick(119);
        assertTrue(slot(10).isEmpty());
        tick(1);
        assertTrue(slot(10).is(UNDERWORLD_POWERED_ELYTRA.get()));
        assertEquals(1200, charge(slot(10)));
        for (int i = 0; i < 10; i++) assertEquals(1, slot(i).getCount());
    }

    @Test
    void enchanterForgesChargedChestplatesOnlyInTheirExactShapeWithACrystalCatalyst() {
        open(ModBlocks.UNDERWORLD_ENCHANTER.get());
        Item h = HELLALLOY_INGOT.get(), s = STYX_INGOT.get();
        Item[] styx = {s, c, s, null, STYX_CHESTPLATE.get(), null, s, HELLALLOY_ELYTRA_CHESTPLATE.get(), s};
        fill(c, h, c, h, null, HELLALLOY_CHESTPLATE.get(), null, h, UNDERWORLD_POWERED_ELYTRA.get(), h);
        tick(120);
        assertEquals(1600, charge(slot(10)));
        menu.getSlot(10).set(ItemStack.EMPTY);
        fill(c, styx);
        tick(120);
        assertEquals(2400, charge(slot(10)));
        menu.getSlot(10).set(ItemStack.EMPTY);
        fill(s, styx);
        tick(120);
        fill(c, styx);
        menu.getSlot(3).set(new ItemStack(s));
        tick(120);
        assertTrue(slot(10).isEmpty());
    }

    @Test
    void enchanterForgesADataPackRecipeBeforeTheBuiltInOneAndSkipsOneWithoutCatalyst() {
        JsonObject withoutCatalyst = JsonParser.parseString(RECIPE).getAsJsonObject();
        withoutCatalyst.remove("catalyst");
        withoutCatalyst.add("pattern", JsonParser.parseString("[\"e\"]"));
        Map<ResourceLocation, JsonElement> recipes = new LinkedHashMap<>();
        recipes.put(ResourceLocation.parse("test:no_catalyst"), withoutCatalyst);
        recipes.put(ResourceLocation.parse("test:styx_ingots"), JsonParser.parseString(RECIPE));
        level.getRecipeManager().apply(recipes);

        open(ModBlocks.UNDERWORLD_ENCHANTER.get());
        fillPoweredElytraRecipe();
        tick(120);
        assertTrue(slot(10).is(STYX_INGOT.get()));
        assertEquals(3, slot(10).getCount());
        menu.getSlot(10).set(ItemStack.EMPTY);
        fill(c, null, null, null, null, Items.ELYTRA);
        tick(120);
        assertTrue(slot(10).isEmpty());
    }

    @Test
    void recipeStreamCodecWritesAndReadsARecipeUnchanged() {
        var serializer = (UnderworldEnchantingRecipe.Serializer) ModRecipes.UNDERWORLD_ENCHANTING_SERIALIZER.get();
        UnderworldEnchantingRecipe recipe = serializer.codec().decode(JsonParser.parseString(RECIPE).getAsJsonObject());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        serializer.streamCodec().encode(buffer, recipe);
        UnderworldEnchantingRecipe copy = serializer.streamCodec().decode(buffer);
        assertEquals("forge", copy.getGroup());
        assertEquals(recipe.pattern(), copy.pattern());
        assertEquals(recipe.catalyst(), copy.catalyst());
        assertTrue(ItemStack.isSameItemSameComponents(recipe.getResultItem(null), copy.getResultItem(null)));
        assertEquals(3, copy.getResultItem(null).getCount());
    }

    @Test
    void changingTheGridMidForgeCancelsOrSwapsTheResult() {
        open(ModBlocks.UNDERWORLD_ENCHANTER.get());
        fillPoweredElytraRecipe();
        tick(60);
        menu.getSlot(4).set(ItemStack.EMPTY);
        tick(1);
        assertEquals(0, progress());
        fillPoweredElytraRecipe();
        tick(60);
        Item h = HELLALLOY_INGOT.get();
        fill(c, h, c, h, null, HELLALLOY_CHESTPLATE.get(), null, h, UNDERWORLD_POWERED_ELYTRA.get(), h);
        tick(60);
        assertTrue(slot(10).is(HELLALLOY_ELYTRA_CHESTPLATE.get()));
    }

    // Calls the item each tick of flight as the host does; answers the flight tick on which flight ended.
    private static int fly(ItemStack stack, LivingEntity wearer, int maxTicks) {
        int ticks = 0;
        while (ticks < maxTicks && stack.getItem().canElytraFly(stack, wearer) && stack.getItem().elytraFlightTick(stack, wearer, ticks)) ticks++;
        return ticks;
    }

    @Test
    void elytrasStartFullAndFlyOnChargeUntilTheDrainingTickEmptiesItButNotOnTheClient() {
        assertEquals(List.of(1200, 1600, 2400), List.of(UNDERWORLD_POWERED_ELYTRA, HELLALLOY_ELYTRA_CHESTPLATE, STYX_ELYTRA_CHESTPLATE)
            .stream().map(item -> charge(item.get().getDefaultInstance())).toList());
        ItemStack stack = charged(HELLALLOY_ELYTRA_CHESTPLATE, 3);
        assertEquals(59, fly(stack, player, 1000));
        assertEquals(0, charge(stack));
        assertEquals(3, stack.getDamageValue());
        assertEquals(6, level.gameEvents.size());

        Level client = new Level(true);
        stack = UNDERWORLD_POWERED_ELYTRA.get().getDefaultInstance();
        assertEquals(100, fly(stack, new LivingEntity(client), 100));
        assertEquals(1200, charge(stack));
        assertEquals(0, stack.getDamageValue() + client.gameEvents.size());
    }

    @Test
    void elytraBarAndTooltipShowTheCharge() {
        Item styx = STYX_ELYTRA_CHESTPLATE.get();
        ItemStack full = styx.getDefaultInstance();
        assertTrue(styx.isBarVisible(full));
        assertEquals(13, styx.getBarWidth(full));
        assertEquals(0x00FF00, styx.getBarColor(full));
        assertEquals(7, styx.getBarWidth(charged(STYX_ELYTRA_CHESTPLATE, 1200)));
        assertEquals(1, styx.getBarWidth(charged(STYX_ELYTRA_CHESTPLATE, 0)));
        assertEquals(0xFF0000, styx.getBarColor(charged(STYX_ELYTRA_CHESTPLATE, 0)));

        List<Component> tooltip = new ArrayList<>();
        styx.appendHoverText(charged(STYX_ELYTRA_CHESTPLATE, 5000), Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        assertEquals("tooltip.nine_nether_regions.elytra_charge", tooltip.get(0).key());
        assertEquals(List.of(2400, 2400), List.of(tooltip.get(0).args()));
    }

    @Test
    void chestplatesAreChestArmourRepairedWithTheirOwnIngot() {
        ItemStack ingot = new ItemStack(HELLALLOY_INGOT.get());
        for (Item chestplate : List.of(HELLALLOY_CHESTPLATE.get(), HELLALLOY_ELYTRA_CHESTPLATE.get(), STYX_ELYTRA_CHESTPLATE.get())) {
            assertEquals(ArmorItem.Type.CHESTPLATE, ((ArmorItem) chestplate).getType());
            assertEquals(chestplate != STYX_ELYTRA_CHESTPLATE.get(), chestplate.isValidRepairItem(chestplate.getDefaultInstance(), ingot));
        }
    }
}
