/*
 * Standalone elytra item that can be used only while it holds charge. It is fire resistant and
 * rare, has 864 durability and a maximum charge of 1200. Flight checks, the per-tick drain, the
 * item bar and the tooltip delegate to ChargeableElytraItem. On the server, every 20 flight ticks
 * spend one durability and one charge together, and flight ends when charge hits 0 or the vanilla
 * durability check fails.
 */
package com.cx1337.nine_nether_regions.item.custom;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.NotNull;

public class UnderworldPoweredElytra extends ElytraItem implements ChargeableElytraItem {
    public UnderworldPoweredElytra() {
        // Fire resistance keeps the dropped item from burning up in fire or lava.
        super(new Item.Properties()
            .stacksTo(1)
            .durability(864)
            .rarity(Rarity.RARE)
            .fireResistant());
    }

    @Override
    public int getMaxCharge() {
        return 1200;
    }

    @Override
    public @NotNull ItemStack getDefaultInstance() {
        ItemStack stack = super.getDefaultInstance();
        // Stacks built from the default instance start at the full 1200 charge instead of 0.
        fillCharge(stack);
        return stack;
    }

    @Override
    public boolean canElytraFly(ItemStack stack, LivingEntity entity) {
        return canFly(stack);
    }

    @Override
    public boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) {
        return handleFlightTick(stack, entity, flightTicks);
    }

    @Override
    public boolean isBarVisible(@NotNull ItemStack stack) {
        // Always shown because width and colour come from charge, not durability.
        return true;
    }

    @Override
    public int getBarWidth(@NotNull ItemStack stack) {
        return getChargeBarWidth(stack);
    }

    @Override
    public int getBarColor(@NotNull ItemStack stack) {
        return getChargeBarColor(stack);
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, @NotNull Item.TooltipContext context, @NotNull List<Component> tooltipComponents, @NotNull TooltipFlag tooltipFlag) {
        // Here the charge line goes before the parent elytra's tooltip lines, so it appears first.
        addChargeTooltip(stack, tooltipComponents);
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
