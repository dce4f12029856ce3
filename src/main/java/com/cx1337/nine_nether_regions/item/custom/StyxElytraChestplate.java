/*
 * Styx chestplate that can also glide, with a charge capacity of 2400. Elytra flight checks,
 * per-tick drain, the item bar and the tooltip all go through the ChargeableElytraItem defaults.
 * Flight ends once charge reaches 0 or the vanilla durability check fails.
 */
package com.cx1337.nine_nether_regions.item.custom;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.NotNull;

public class StyxElytraChestplate extends StyxChestplate implements ChargeableElytraItem {
    @Override
    public int getMaxCharge() {
        return 2400;
    }

    @Override
    public @NotNull ItemStack getDefaultInstance() {
        ItemStack stack = super.getDefaultInstance();
        // Stacks built from the default instance start at 2400 charge instead of 0.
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
        // The bar stands for charge rather than damage, so it stays visible even on an undamaged
        // chestplate.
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
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
        // The charge line follows the parent chestplate's tooltip lines.
        addChargeTooltip(stack, tooltipComponents);
    }
}
