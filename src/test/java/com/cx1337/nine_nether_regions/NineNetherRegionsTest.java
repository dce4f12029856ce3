package com.cx1337.nine_nether_regions;

import static com.cx1337.nine_nether_regions.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cx1337.nine_nether_regions.block.ModBlocks;
import com.cx1337.nine_nether_regions.block.entity.ModBlockEntities;
import com.cx1337.nine_nether_regions.data.component.ModDataComponents;
import com.cx1337.nine_nether_regions.item.custom.ChargeableElytraItem;
import com.cx1337.nine_nether_regions.menu.ModMenuTypes;
import com.cx1337.nine_nether_regions.menu.custom.MachineMenu;
import com.cx1337.nine_nether_regions.recipe.*;
import com.google.gson.*;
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
import org.junit.jupiter.api.*;

class NineNetherRegionsTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    // The built-in ring of crystals around an elytra, as a data-pack recipe with another result.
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

    private void put(int index, ItemStack stack) {
        menu.getSlot(index).set(stack);
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) level.tickBlockEntities();
    }

    private static int charge(ItemStack stack) {
        return ((ChargeableElytraItem) stack.getItem()).getCharge(stack);
    }

    private static ItemStack elytra(Supplier<Item> item, int charge) {
        ItemStack stack = new ItemStack(item.get());
        ((ChargeableElytraItem) item.get()).setCharge(stack, charge);
        return stack;
    }

    // Shift-clicks the stack from the player's first hotbar slot.
    private void shiftClick(ItemStack stack) {
        player.getInventory().setItem(0, stack);
        menu.quickMoveStack(player, menu.slots.size() - 9);
    }

    // Fills the grid (null: empty) and catalyst through the enchanter's menu, forges and takes the result.
    private ItemStack forge(Item catalyst, Item... grid) {
        for (int i = 0; i < 10; i++) put(i, i == 9 ? new ItemStack(catalyst, 2) : grid[i] == null ? ItemStack.EMPTY : new ItemStack(grid[i], 2));
        tick(120);
        ItemStack result = slot(10);
        put(10, ItemStack.EMPTY);
        return result;
    }

    @Test
    void registrationResolvesEveryHolderAndTheScreens() {
        List.of(ModBlocks.BLOCKS, ITEMS, ARMOR_MATERIALS, ModBlockEntities.BLOCK_ENTITIES, ModMenuTypes.MENU_TYPES, ModRecipes.RECIPE_SERIALIZERS,
            ModRecipes.RECIPE_TYPES, ModDataComponents.DATA_COMPONENT_TYPES).forEach(r -> r.getEntries().forEach(h -> assertNotNull(h.get())));
        assertEquals(List.of(10, 2), List.of(ITEMS.getEntries().size(), MenuScreens.SCREENS.size()));
    }

    @Test
    void chargerChargesAnElytraPutInThroughItsMenu() {
        open(ModBlocks.ELYTRA_CHARGER);
        shiftClick(elytra(UNDERWORLD_POWERED_ELYTRA, 100));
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
        assertFalse(player.getInventory().getItem(0).isEmpty() || menu.getSlot(2).mayPlace(elytra(UNDERWORLD_POWERED_ELYTRA, 5)));
        put(1, new ItemStack(c, 2));
        for (ItemStack input : List.of(elytra(UNDERWORLD_POWERED_ELYTRA, 1200), new ItemStack(Items.ELYTRA))) {
            put(0, input);
            tick(100);
            assertTrue(slot(2).isEmpty());
        }
        put(0, elytra(UNDERWORLD_POWERED_ELYTRA, 9));
        put(2, new ItemStack(c));
        tick(100);
        put(2, ItemStack.EMPTY);
        tick(50);
        int progress = menu.getScaledProgress(100);
        menu.quickMoveStack(player, 0);
        tick(1);
        assertEquals(List.of(50, 9, 0, 2), List.of(progress, charge(player.getInventory().getItem(8)), menu.getScaledProgress(100), slot(1).getCount()));
    }

    @Test
    void savingAndLoadingAMachineKeepsItemsChargeAndProgress() {
        for (Supplier<Block> block : List.of(ModBlocks.ELYTRA_CHARGER, ModBlocks.UNDERWORLD_ENCHANTER)) {
            open(block);
            boolean charger = block == ModBlocks.ELYTRA_CHARGER;
            for (int i = 0; i < (charger ? 2 : 10); i++) put(i, charger && i == 0 ? elytra(UNDERWORLD_POWERED_ELYTRA, 100) : new ItemStack(ring[i % 9], 2));
            tick(60);
            ItemStack first = slot(0).copy();
            var tag = level.getBlockEntity(POS).saveWithoutMetadata(level);
            open(block);
            level.getBlockEntity(POS).loadWithComponents(tag, level);
            assertTrue(ItemStack.isSameItemSameComponents(first, slot(0)));
            assertEquals(List.of(2, 60), List.of(slot(1).getCount(), menu.getScaledProgress(charger ? 100 : 120)));
        }
    }

    @Test
    void enchanterForgesTheBuiltInPoweredElytraFromOneOfEachItem() {
        open(ModBlocks.UNDERWORLD_ENCHANTER);
        assertEquals(1200, charge(forge(c, ring)));
        for (int i = 0; i < 10; i++) assertEquals(1, slot(i).getCount());
    }

    @Test
    void enchanterForgesChargedChestplatesOnlyInTheirShapeWithACrystalAndCancelsWhenTheGridChanges() {
        open(ModBlocks.UNDERWORLD_ENCHANTER);
        Item h = HELLALLOY_INGOT.get(), s = STYX_INGOT.get();
        Item[] styx = {s, c, s, null, STYX_CHESTPLATE.get(), null, s, HELLALLOY_ELYTRA_CHESTPLATE.get(), s};
        assertEquals(1600, charge(forge(c, h, c, h, null, HELLALLOY_CHESTPLATE.get(), null, h, UNDERWORLD_POWERED_ELYTRA.get(), h)));
        assertEquals(2400, charge(forge(c, styx)));
        assertTrue(forge(s, styx).isEmpty());
        styx[3] = s;
        assertTrue(forge(c, styx).isEmpty());
        forge(c, ring);
        put(0, new ItemStack(c));
        tick(60);
        put(4, ItemStack.EMPTY);
        tick(1);
        assertEquals(0, menu.getScaledProgress(120));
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
        ItemStack result = copy.getResultItem(null);
        assertEquals(List.of("g", recipe.pattern(), recipe.catalyst(), 3), List.of(copy.getGroup(), copy.pattern(), copy.catalyst(), result.getCount()));
        assertTrue(result.is(STYX_INGOT.get()));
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
        ItemStack stack = elytra(HELLALLOY_ELYTRA_CHESTPLATE, 3);
        assertEquals(List.of(59, 0, 3, 6), List.of(fly(stack, player), charge(stack), stack.getDamageValue(), level.gameEvents.size()));
        Level client = new Level(true);
        stack = UNDERWORLD_POWERED_ELYTRA.get().getDefaultInstance();
        assertEquals(List.of(100, 1200, 0, 0), List.of(fly(stack, new LivingEntity(client)), charge(stack), stack.getDamageValue(), client.gameEvents.size()));
    }

    @Test
    void elytraBarAndTooltipShowTheChargeAndChestplatesAreArmourRepairedWithTheirIngot() {
        Item styx = STYX_ELYTRA_CHESTPLATE.get();
        assertTrue(styx.isBarVisible(styx.getDefaultInstance()));
        assertEquals(List.of(13, 7, 1), List.of(2400, 1200, 0).stream().map(n -> styx.getBarWidth(elytra(STYX_ELYTRA_CHESTPLATE, n))).toList());
        assertEquals(List.of(0x00FF00, 0xFF0000), List.of(2400, 0).stream().map(n -> styx.getBarColor(elytra(STYX_ELYTRA_CHESTPLATE, n))).toList());
        List<Component> tooltip = new ArrayList<>();
        styx.appendHoverText(elytra(STYX_ELYTRA_CHESTPLATE, 5000), Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        assertEquals(List.of("tooltip.nine_nether_regions.elytra_charge", 2400, 2400), List.of(tooltip.get(0).key(), tooltip.get(0).args()[0], tooltip.get(0).args()[1]));
        ItemStack ingot = new ItemStack(HELLALLOY_INGOT.get());
        assertEquals(ArmorItem.Type.CHESTPLATE, ((ArmorItem) styx).getType());
        assertEquals(List.of(true, false), List.of(HELLALLOY_ELYTRA_CHESTPLATE.get().isValidRepairItem(ingot, ingot), styx.isValidRepairItem(ingot, ingot)));
    }
}
