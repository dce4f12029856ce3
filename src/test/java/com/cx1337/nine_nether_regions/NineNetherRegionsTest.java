package com.cx1337.nine_nether_regions;

import static com.cx1337.nine_nether_regions.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cx1337.nine_nether_regions.block.ModBlocks;
import com.cx1337.nine_nether_regions.block.entity.ModBlockEntities;
import com.cx1337.nine_nether_regions.data.component.ModDataComponents;
import com.cx1337.nine_nether_regions.item.custom.ChargeableElytraItem;
import com.cx1337.nine_nether_regions.menu.ModMenuTypes;
import com.cx1337.nine_nether_regions.menu.custom.MachineMenu;
import com.cx1337.nine_nether_regions.recipe.ModRecipes;
import com.cx1337.nine_nether_regions.recipe.UnderworldEnchantingRecipe;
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
    // The built-in ring of crystals around an elytra as a data-pack recipe with another result.
    private static final String RECIPE = """
        {"type": "nine_nether_regions:underworld_enchanting", "group": "g", "pattern": ["ccc", "cec", "ccc"],
         "key": {"c": {"item": "nine_nether_regions:underworld_crystal"}, "e": {"item": "minecraft:elytra"}},
         "catalyst": {"item": "nine_nether_regions:underworld_crystal"}, "result": {"id": "nine_nether_regions:styx_ingot", "count": 3}}""";
    private final Level level = new Level(false);
    private final Player player = new Player(level);
    private MachineMenu menu;
    private Item c;
    private Item[] ring;

    @BeforeEach
    void start() throws Exception {
        ModLoader.load(NineNetherRegions.class.getName());
        c = UNDERWORLD_CRYSTAL.get();
        ring = new Item[] {c, c, c, c, Items.ELYTRA, c, c, c, c};
    }

    // Sets the machine into the level and uses it as a player does.
    private void open(Supplier<Block> block) {
        level.setBlock(POS, block.get().defaultBlockState(), 3);
        block.get().defaultBlockState().useWithoutItem(level, player, new BlockHitResult(POS));
        menu = (MachineMenu) player.containerMenu;
    }

    private ItemStack slot(int index) {
        return ((BaseContainerBlockEntity) level.getBlockEntity(POS)).getItem(index);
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

    // Shift-clicks the stack from the player's first hotbar slot.
    private void shiftClick(ItemStack stack) {
        player.getInventory().setItem(0, stack);
        menu.quickMoveStack(player, menu.slots.size() - 9);
    }

    // Fills the grid (null: empty) and the catalyst through the enchanter's menu, forges and takes the result.
    private ItemStack forge(Item catalyst, Item... grid) {
        for (int i = 0; i < 9; i++) menu.getSlot(i).set(grid[i] == null ? ItemStack.EMPTY : new ItemStack(grid[i], 2));
        menu.getSlot(9).set(new ItemStack(catalyst, 2));
        tick(120);
        ItemStack result = slot(10);
        menu.getSlot(10).set(ItemStack.EMPTY);
        return result;
    }

    @Test
    void registrationResolvesEveryHolderAndTheScreens() {
        List.of(ModBlocks.BLOCKS, ITEMS, ModBlockEntities.BLOCK_ENTITIES, ModMenuTypes.MENU_TYPES, ModRecipes.RECIPE_SERIALIZERS, ModRecipes.RECIPE_TYPES,
            ModDataComponents.DATA_COMPONENT_TYPES, ARMOR_MATERIALS).forEach(r -> r.getEntries().forEach(h -> assertNotNull(h.get())));
        assertEquals(List.of(10, 2), List.of(ITEMS.getEntries().size(), MenuScreens.SCREENS.size()));
    }

    @Test
    void chargerChargesAnElytraPutInThroughItsMenu() {
        open(ModBlocks.ELYTRA_CHARGER);
        shiftClick(charged(UNDERWORLD_POWERED_ELYTRA, 100));
        shiftClick(new ItemStack(c, 2));
        tick(99);
        assertTrue(slot(2).isEmpty());
        tick(1);
        assertEquals(List.of(1200, 0, 1), List.of(charge(slot(2)), slot(0).getCount(), slot(1).getCount()));
    }

    @Test
    void chargerRefusesFullUnchargeableOrBlockedInputsAndResetsWhenTheElytraIsTakenOut() {
        open(ModBlocks.ELYTRA_CHARGER);
        shiftClick(new ItemStack(Items.ELYTRA));
        assertTrue(player.getInventory().getItem(0).is(Items.ELYTRA));
        assertFalse(menu.getSlot(2).mayPlace(charged(UNDERWORLD_POWERED_ELYTRA, 5)));
        shiftClick(new ItemStack(c, 2));
        for (ItemStack input : List.of(charged(UNDERWORLD_POWERED_ELYTRA, 1200), new ItemStack(Items.ELYTRA))) {
            menu.getSlot(0).set(input);
            tick(100);
            assertTrue(slot(2).isEmpty());
        }
        menu.getSlot(0).set(charged(UNDERWORLD_POWERED_ELYTRA, 9));
        menu.getSlot(2).set(new ItemStack(c));
        tick(100);
        menu.getSlot(2).set(ItemStack.EMPTY);
        tick(50);
        assertEquals(12, menu.getScaledProgress(24));
        menu.quickMoveStack(player, 0);
        assertEquals(9, charge(player.getInventory().getItem(8)));
        tick(1);
        assertEquals(List.of(0, 2), List.of(menu.getScaledProgress(24), slot(1).getCount()));
    }

    @Test
    void savingAndLoadingAMachineKeepsItemsChargeAndProgress() {
        for (Supplier<Block> block : List.of(ModBlocks.ELYTRA_CHARGER, ModBlocks.UNDERWORLD_ENCHANTER)) {
            open(block);
            for (int i = 0; i < 10; i++) menu.getSlot(i).set(new ItemStack(ring[i % 9], 2));
            if (block == ModBlocks.ELYTRA_CHARGER) {
                menu.getSlot(0).set(charged(UNDERWORLD_POWERED_ELYTRA, 100));
                menu.getSlot(2).set(ItemStack.EMPTY);
            }
            tick(60);
            ItemStack first = slot(0).copy();
            var tag = level.getBlockEntity(POS).saveWithoutMetadata(level);
            open(block);
            level.getBlockEntity(POS).loadWithComponents(tag, level);
            assertTrue(ItemStack.isSameItemSameComponents(first, slot(0)));
            assertEquals(List.of(2, 60), List.of(slot(1).getCount(), menu.getScaledProgress(block == ModBlocks.ELYTRA_CHARGER ? 100 : 120)));
        }
    }

    @Test
    void enchanterForgesTheBuiltInPoweredElytra() {
        open(ModBlocks.UNDERWORLD_ENCHANTER);
        ItemStack result = forge(c, ring);
        assertTrue(result.is(UNDERWORLD_POWERED_ELYTRA.get()));
        assertEquals(1200, charge(result));
        for (int i = 0; i < 10; i++) assertEquals(1, slot(i).getCount());
    }

    @Test
    void enchanterForgesChargedChestplatesOnlyInTheirExactShapeWithACrystalAndFollowsTheGrid() {
        open(ModBlocks.UNDERWORLD_ENCHANTER);
        Item h = HELLALLOY_INGOT.get(), s = STYX_INGOT.get();
        Item[] hellalloy = {h, c, h, null, HELLALLOY_CHESTPLATE.get(), null, h, UNDERWORLD_POWERED_ELYTRA.get(), h};
        Item[] styx = {s, c, s, null, STYX_CHESTPLATE.get(), null, s, HELLALLOY_ELYTRA_CHESTPLATE.get(), s};
        assertEquals(List.of(1600, 2400), List.of(charge(forge(c, hellalloy)), charge(forge(c, styx))));
        assertTrue(forge(s, styx).isEmpty());
        styx[3] = s;
        assertTrue(forge(c, styx).isEmpty());

        forge(c, ring);
        menu.getSlot(0).set(new ItemStack(c, 2));
        tick(60);
        menu.getSlot(4).set(ItemStack.EMPTY);
        tick(1);
        assertEquals(0, menu.getScaledProgress(120));
        menu.getSlot(4).set(new ItemStack(Items.ELYTRA));
        tick(60);
        assertTrue(forge(c, hellalloy).is(HELLALLOY_ELYTRA_CHESTPLATE.get()));
    }

    @Test
    void enchanterForgesADataPackRecipeFirstAndSkipsOneWithoutCatalyst() {
        JsonObject noCatalyst = JsonParser.parseString(RECIPE.replace("ccc\", \"cec\", \"ccc", "e")).getAsJsonObject();
        noCatalyst.remove("catalyst");
        level.getRecipeManager().apply(Map.of(ResourceLocation.parse("t:a"), noCatalyst, ResourceLocation.parse("t:b"), JsonParser.parseString(RECIPE)));
        open(ModBlocks.UNDERWORLD_ENCHANTER);
        ItemStack result = forge(c, ring);
        assertEquals(3, result.is(STYX_INGOT.get()) ? result.getCount() : 0);
        assertTrue(forge(c, null, null, null, null, Items.ELYTRA, null, null, null, null).isEmpty());
    }

    @Test
    void recipeStreamCodecWritesAndReadsARecipeUnchanged() {
        var serializer = ModRecipes.UNDERWORLD_ENCHANTING_SERIALIZER.get();
        UnderworldEnchantingRecipe recipe = serializer.codec().decode(JsonParser.parseString(RECIPE).getAsJsonObject());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        serializer.streamCodec().encode(buffer, recipe);
        UnderworldEnchantingRecipe copy = serializer.streamCodec().decode(buffer);
        assertEquals(List.of("g", recipe.pattern(), recipe.catalyst()), List.of(copy.getGroup(), copy.pattern(), copy.catalyst()));
        assertTrue(ItemStack.isSameItemSameComponents(recipe.getResultItem(null), copy.getResultItem(null)));
        assertEquals(3, copy.getResultItem(null).getCount());
    }

    // Calls the worn item each flight tick as the host does; answers the tick on which flight ended.
    private static int fly(ItemStack stack, LivingEntity wearer) {
        int ticks = 0;
        while (ticks < 100 && stack.getItem().canElytraFly(stack, wearer) && stack.getItem().elytraFlightTick(stack, wearer, ticks)) ticks++;
        return ticks;
    }

    @Test
    void elytrasStartFullAndFlyOnChargeUntilTheDrainingTickEmptiesItButDrainNothingOnTheClient() {
        assertEquals(List.of(1200, 1600, 2400), List.of(UNDERWORLD_POWERED_ELYTRA, HELLALLOY_ELYTRA_CHESTPLATE, STYX_ELYTRA_CHESTPLATE)
            .stream().map(item -> charge(item.get().getDefaultInstance())).toList());
        ItemStack stack = charged(HELLALLOY_ELYTRA_CHESTPLATE, 3);
        assertEquals(59, fly(stack, player));
        assertEquals(List.of(0, 3, 6), List.of(charge(stack), stack.getDamageValue(), level.gameEvents.size()));
        Level client = new Level(true);
        stack = UNDERWORLD_POWERED_ELYTRA.get().getDefaultInstance();
        assertEquals(100, fly(stack, new LivingEntity(client)));
        assertEquals(List.of(1200, 0, 0), List.of(charge(stack), stack.getDamageValue(), client.gameEvents.size()));
    }

    @Test
    void elytraBarAndTooltipShowTheChargeAndChestplatesAreArmourRepairedWithTheirIngot() {
        Item styx = STYX_ELYTRA_CHESTPLATE.get();
        assertTrue(styx.isBarVisible(styx.getDefaultInstance()));
        assertEquals(List.of(13, 7, 1), List.of(2400, 1200, 0).stream().map(n -> styx.getBarWidth(charged(STYX_ELYTRA_CHESTPLATE, n))).toList());
        assertEquals(List.of(0x00FF00, 0xFF0000), List.of(2400, 0).stream().map(n -> styx.getBarColor(charged(STYX_ELYTRA_CHESTPLATE, n))).toList());
        List<Component> tooltip = new ArrayList<>();
        styx.appendHoverText(charged(STYX_ELYTRA_CHESTPLATE, 5000), Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        assertEquals("tooltip.nine_nether_regions.elytra_charge", tooltip.get(0).key());
        assertArrayEquals(new Object[] {2400, 2400}, tooltip.get(0).args());

        ItemStack ingot = new ItemStack(HELLALLOY_INGOT.get());
        for (Item chestplate : List.of(HELLALLOY_CHESTPLATE.get(), HELLALLOY_ELYTRA_CHESTPLATE.get(), styx)) {
            assertEquals(ArmorItem.Type.CHESTPLATE, ((ArmorItem) chestplate).getType());
            assertEquals(chestplate != styx, chestplate.isValidRepairItem(chestplate.getDefaultInstance(), ingot));
        }
    }
}
