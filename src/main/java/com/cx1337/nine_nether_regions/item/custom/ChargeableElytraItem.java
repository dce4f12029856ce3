/*
 * Keeps an elytra's charge in a data component on the item stack, clamped to 0..getMaxCharge(),
 * and builds flight permission, drain during gliding, the item bar and the tooltip from it. The
 * only abstract method is getMaxCharge(), and every default reads or writes charge through
 * getCharge and setCharge, so each read or write is clamped.
 */
package com.cx1337.nine_nether_regions.item.custom;

import com.cx1337.nine_nether_regions.data.component.ModDataComponents;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.gameevent.GameEvent;

public interface ChargeableElytraItem {
    int getMaxCharge();

    default int getCharge(ItemStack stack) {
        // A stack without the component reads as 0.
        return Mth.clamp(stack.getOrDefault(ModDataComponents.ELYTRA_CHARGE.get(), 0), 0, getMaxCharge());
    }

    default void setCharge(ItemStack stack, int charge) {
        int clamped = Mth.clamp(charge, 0, getMaxCharge());
        stack.set(ModDataComponents.ELYTRA_CHARGE.get(), clamped);
    }

    default void fillCharge(ItemStack stack) {
        setCharge(stack, getMaxCharge());
    }

    default boolean hasCharge(ItemStack stack) {
        return getCharge(stack) > 0;
    }

    default boolean canFly(ItemStack stack) {
        return hasCharge(stack) && ElytraItem.isFlyEnabled(stack);
    }

    default boolean handleFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) {
        if (!entity.level().isClientSide()) {
            int nextFlightTick = flightTicks + 1;

            // Server only, and it counts from the next tick. flightTicks 9 gives 10, which fires
            // only the glide event. flightTicks 19 gives 20, which also costs one durability and
            // one charge.
            if (nextFlightTick % 10 == 0) {
                if (nextFlightTick % 20 == 0) {
                    stack.hurtAndBreak(1, entity, EquipmentSlot.CHEST);
                    // At charge 0 this asks for -1, which setCharge clamps back to 0.
                    setCharge(stack, getCharge(stack) - 1);
                }

                entity.gameEvent(GameEvent.ELYTRA_GLIDE);
            }
        }

        // Checked on both sides after any drain, so flight stops on the tick that charge reaches
        // 0.
        return canFly(stack);
    }

    default int getChargeBarWidth(ItemStack stack) {
        // Scales to 13 pixels with a floor of 1. Charge 800 of 1600 gives 6.5, which rounds to 7.
        // Charge 0 still gives 1.
        return Math.max(1, Math.round(13.0F * getCharge(stack) / getMaxCharge()));
    }

    default int getChargeBarColor(ItemStack stack) {
        float ratio = (float) getCharge(stack) / getMaxCharge();
        // Hue runs from 0 when empty to one third when full, so the bar goes from red to green.
        return Mth.hsvToRgb(ratio / 3.0F, 1.0F, 1.0F);
    }

    default void addChargeTooltip(ItemStack stack, List<Component> tooltipComponents) {
        tooltipComponents.add(Component.translatable("tooltip.nine_nether_regions.elytra_charge",
            getCharge(stack), getMaxCharge()));
    }
}
