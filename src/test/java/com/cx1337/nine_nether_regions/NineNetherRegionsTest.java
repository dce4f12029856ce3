/*
 * Tests the mod end to end. Each test reloads the mod, places a machine at POS and opens its menu
 * through the block's use action, then fills slots, ticks block entities and checks outputs,
 * charges and progress. Other tests cover registration, the recipe stream codec and the elytra
 * items' flight, bar and tooltip.
 */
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
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.*;

class NineNetherRegionsTest {
    // The built-in elytra recipe with another result.
    private static final String RECIPE = """
        {"type": "nine_nether_regions:underworld_enchanting", "group": "g", "pattern": ["ccc", "cec", "ccc"],
         "key": {"c": {"item": "nine_nether_regions:underworld_crystal"}, "e": {"item": "minecraft:elytra"}},
         "catalyst": {"item": "nine_nether_regions:underworld_crystal"}, "result": {"id": "nine_nether_regions:styx_ingot", "count": 3}}""";
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * Not a client level, so tickers exist and menus open.
     */
    private final Level level = new Level(false);
    private final Player player = new Player(level);
    private MachineMenu menu;
    private Item c;
    private Item[] ring;

    @BeforeEach
    void start() throws Exception {
        // Runs registration anew before each test, so holders resolve and the crystal item below
        // exists.
        ModLoader.load(NineNetherRegions.class.getName());
        c = UNDERWORLD_CRYSTAL.get();
        // Enchanter slot order: eight crystals round an elytra at index 4, the grid centre, and a
        // crystal at index 9 outside the grid, matching the recipe's shape and catalyst.
        ring = new Item[] {c, c, c, c, Items.ELYTRA, c, c, c, c, c};
    }

    private void open(Supplier<Block> block) {
        level.setBlock(POS, block.get().defaultBlockState(), 3);
        // The block's use action opens the menu on the player, and the test keeps it from
        // player.containerMenu.
        block.get().defaultBlockState().useWithoutItem(level, player, new BlockHitResult(POS));
        menu = (MachineMenu) player.containerMenu;
    }

    private ItemStack slot(int index) {
        return menu.getSlot(index).getItem();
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
        ((ChargeableElytraItem) stack.getItem()).setCharge(stack, charge);
        return stack;
    }

    // Fills the enchanter (null: empty), forges and takes the result.
    private ItemStack forge(Item... items) {
        // Two of each item, so one craft leaves exactly one in every filled slot.
        for (int i = 0; i < 10; i++) put(i, items[i] == null ? ItemStack.EMPTY : new ItemStack(items[i], 2));
        // 120 ticks make one full craft, the total that the progress checks below scale against.
        tick(120);
        ItemStack result = slot(10);
        // Emptying the output keeps it from blocking the next forge.
        put(10, ItemStack.EMPTY);
        return result;
    }

    private void reload(Supplier<Block> block) {
        // Saves the block entity, reopens the block and loads the saved data into the block entity
        // now at POS, so state must survive a save and load.
        var tag = level.getBlockEntity(POS).saveWithoutMetadata(level);
        open(block);
        level.getBlockEntity(POS).loadWithComponents(tag, level);
    }

    @Test
    void registrationResolvesEveryHolderAndTheScreens() {
        List.of(ModBlocks.BLOCKS, ITEMS, ARMOR_MATERIALS, ModBlockEntities.BLOCK_ENTITIES, ModMenuTypes.MENU_TYPES, ModRecipes.RECIPE_SERIALIZERS,
            ModRecipes.RECIPE_TYPES, ModDataComponents.DATA_COMPONENT_TYPES).forEach(r -> r.getEntries().forEach(h -> assertNotNull(h.get())));
        // Ten items in ITEMS and the two screen bindings from ClientModEvents.
        assertEquals(List.of(10, 2), List.of(ITEMS.getEntries().size(), MenuScreens.SCREENS.size()));
    }

    @Test
    void chargerChargesAnElytraShiftClickedIntoItsMenu() {
        open(ModBlocks.ELYTRA_CHARGER);
        // Both go into hotbar index 0, which is menu slot 30, and are shift-clicked in: first the
        // elytra at charge 100, then two crystals.
        for (ItemStack stack : List.of(elytra(UNDERWORLD_POWERED_ELYTRA, 100), new ItemStack(c, 2))) {
            player.getInventory().setItem(0, stack);
            menu.quickMoveStack(player, 30);
        }
        // Nothing is done after 99 ticks. The 100th finishes: the output holds the elytra, full at
        // 1200, slot 0 is empty and one crystal is used.
        tick(99);
        assertTrue(slot(2).isEmpty());
        tick(1);
        assertEquals(List.of(1200, 0, 1), List.of(charge(slot(2)), slot(0).getCount(), slot(1).getCount()));
    }

    @Test
    void chargerSkipsFullUnchargeableOrBlockedInputsKeepsItsStateThroughSavingAndResetsWhenTheElytraIsTakenOut() {
        open(ModBlocks.ELYTRA_CHARGER);
        put(1, new ItemStack(c, 2));
        // Each input runs 100 ticks and nothing is done: a full elytra, a plain vanilla elytra,
        // and an elytra at charge 9 whose output slot holds a crystal.
        for (ItemStack input : List.of(elytra(UNDERWORLD_POWERED_ELYTRA, 1200), new ItemStack(Items.ELYTRA), new ItemStack(c))) {
            put(0, input.is(c) ? elytra(UNDERWORLD_POWERED_ELYTRA, 9) : input);
            put(2, input.is(c) ? input : ItemStack.EMPTY);
            tick(100);
        }
        // With the output freed, 50 ticks take the charge-9 elytra halfway, and the reload keeps
        // that progress.
        put(2, ItemStack.EMPTY);
        tick(50);
        reload(ModBlocks.ELYTRA_CHARGER);
        int progress = menu.getScaledProgress(100);
        // Shift-clicking the elytra out lands it in hotbar index 8, still at charge 9; one tick
        // later progress is 0 and both crystals remain.
        menu.quickMoveStack(player, 0);
        tick(1);
        assertEquals(List.of(50, 9, 0, 2), List.of(progress, charge(player.getInventory().getItem(8)), menu.getScaledProgress(100), slot(1).getCount()));
    }

    @Test
    void enchanterForgesTheBuiltInPoweredElytraFromOneOfEachItem() {
        open(ModBlocks.UNDERWORLD_ENCHANTER);
        // The built-in recipe gives a full powered elytra and uses one of each item.
        assertEquals(1200, charge(forge(ring)));
        for (int i = 0; i < 10; i++) assertEquals(1, slot(i).getCount());
    }

    @Test
    void enchanterForgesChargedChestplatesOnlyInTheirShapeWithACrystalSavesProgressAndCancelsWhenTheGridChanges() {
        open(ModBlocks.UNDERWORLD_ENCHANTER);
        Item h = HELLALLOY_INGOT.get(), s = STYX_INGOT.get();
        // Ingots in the corners, crystals at top middle and as catalyst, the chestplate in the
        // centre, an elytra at bottom middle and the sides empty.
        Item[] styx = {s, c, s, null, STYX_CHESTPLATE.get(), null, s, HELLALLOY_ELYTRA_CHESTPLATE.get(), s, c};
        assertEquals(1600, charge(forge(h, c, h, null, HELLALLOY_CHESTPLATE.get(), null, h, UNDERWORLD_POWERED_ELYTRA.get(), h, c)));
        assertEquals(2400, charge(forge(styx)));
        styx[9] = s;
        assertTrue(forge(styx).isEmpty());
        // The catalyst is back, but crystals in the side slots break the shape, so again nothing
        // is made.
        styx[3] = styx[9] = c;
        assertTrue(forge(styx).isEmpty());
        // One craft, then 60 more ticks get a second craft from the leftovers halfway, and the
        // reload keeps that progress; taking the centre elytra resets it.
        forge(ring);
        tick(60);
        reload(ModBlocks.UNDERWORLD_ENCHANTER);
        assertEquals(List.of(Items.ELYTRA, 60), List.of(slot(4).getItem(), menu.getScaledProgress(120)));
        put(4, ItemStack.EMPTY);
        tick(1);
        assertEquals(0, menu.getScaledProgress(120));
    }

    @Test
    void enchanterForgesADataPackRecipeFirstSkipsOneWithoutCatalystAndDropsARemainderItsSlotCannotHold() {
        // The pattern collapses to the single row e and the catalyst is removed, giving recipe
        // t:a.
        JsonObject noCatalyst = JsonParser.parseString(RECIPE.replace("ccc\", \"cec\", \"ccc", "e")).getAsJsonObject();
        noCatalyst.remove("catalyst");
        // An item whose crafting remainder is a crystal, placed in the grid centre so recipe t:c
        // matches.
        ring[4] = BuiltInRegistries.ITEM.register(ResourceLocation.parse("t:i"), new Item(new Item.Properties()) {
            public ItemStack getCraftingRemainingItem(ItemStack stack) { return new ItemStack(c); }
        });
        level.getRecipeManager().apply(Map.of(ResourceLocation.parse("t:a"), noCatalyst, ResourceLocation.parse("t:b"), JsonParser.parseString(RECIPE),
            ResourceLocation.parse("t:c"), JsonParser.parseString(RECIPE.replace("minecraft:elytra", "t:i"))));
        open(ModBlocks.UNDERWORLD_ENCHANTER);
        // Slot 4 still holds the second such item, so the crystal remainder is dropped into the
        // level.
        forge(ring);
        assertEquals(c, level.drops.get(0).getItem());
        ring[4] = Items.ELYTRA;
        // With an elytra, data pack recipe t:b wins over the built-in one and gives three styx
        // ingots.
        ItemStack result = forge(ring);
        assertEquals(List.of(STYX_INGOT.get(), 3), List.of(result.getItem(), result.getCount()));
        // A lone elytra with the crystal catalyst gives nothing, so t:a is not used.
        assertTrue(forge(null, null, null, null, Items.ELYTRA, null, null, null, null, c).isEmpty());
    }

    @Test
    void recipeStreamCodecWritesAndReadsARecipeUnchanged() {
        var serializer = ModRecipes.UNDERWORLD_ENCHANTING_SERIALIZER.get();
        UnderworldEnchantingRecipe recipe = serializer.codec().decode(JsonParser.parseString(RECIPE).getAsJsonObject());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        // Encodes to a buffer and decodes back; group, pattern, catalyst and result must match.
        serializer.streamCodec().encode(buffer, recipe);
        UnderworldEnchantingRecipe copy = serializer.streamCodec().decode(buffer);
        ItemStack result = copy.getResultItem(null);
        assertEquals(List.of("g", recipe.pattern(), recipe.catalyst(), STYX_INGOT.get(), 3),
            List.of(copy.getGroup(), copy.pattern(), copy.catalyst(), result.getItem(), result.getCount()));
    }

    @Test
    void elytrasStartFullAndFlyOnChargeUntilTheDrainingTickEmptiesItButDrainNothingOnTheClient() {
        assertEquals(List.of(1200, 1600, 2400), List.of(UNDERWORLD_POWERED_ELYTRA, HELLALLOY_ELYTRA_CHESTPLATE, STYX_ELYTRA_CHESTPLATE)
            .stream().map(item -> charge(item.get().getDefaultInstance())).toList());
        for (Level world : List.of(level, new Level(true))) {
            ItemStack stack = elytra(HELLALLOY_ELYTRA_CHESTPLATE, 3);
            LivingEntity wearer = new LivingEntity(world);
            int ticks = 0;
            while (ticks < 100 && stack.getItem().canElytraFly(stack, wearer) && stack.getItem().elytraFlightTick(stack, wearer, ticks)) ticks++;
            // On the server, a charge of 3 lasts 59 ticks, and the loop ends with charge 0, 3
            // damage and 6 game events. On the client, all 100 ticks fly and nothing changes.
            assertEquals(world == level ? List.of(59, 0, 3, 6) : List.of(100, 3, 0, 0), List.of(ticks, charge(stack), stack.getDamageValue(), world.gameEvents.size()));
        }
    }

    @Test
    void elytraBarAndTooltipShowTheChargeOfAChestplateThatIsArmour() {
        Item styx = STYX_ELYTRA_CHESTPLATE.get();
        ItemStack full = styx.getDefaultInstance(), empty = elytra(STYX_ELYTRA_CHESTPLATE, 0);
        assertTrue(styx.isBarVisible(empty));
        // The bar is 13 wide when full, 7 at half and 1 when empty; it is green when full and red
        // when empty.
        assertEquals(List.of(13, 7, 1, 0x00FF00, 0xFF0000), List.of(styx.getBarWidth(full), styx.getBarWidth(elytra(STYX_ELYTRA_CHESTPLATE, 1200)),
            styx.getBarWidth(empty), styx.getBarColor(full), styx.getBarColor(empty)));
        List<Component> tooltip = new ArrayList<>();
        // A charge of 5000 shows as 2400 of 2400 in the tooltip.
        styx.appendHoverText(elytra(STYX_ELYTRA_CHESTPLATE, 5000), Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        assertEquals(List.of("tooltip.nine_nether_regions.elytra_charge", 2400, 2400), List.of(tooltip.get(0).key(), tooltip.get(0).args()[0], tooltip.get(0).args()[1]));
        assertInstanceOf(ArmorItem.class, styx);
    }
}
