// Host stand-in; armour materials do nothing here.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public class ArmorItem extends Item {
    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) { super(properties); }

    public enum Type {
        CHESTPLATE;

        public int getDurability(int durabilityFactor) { return 16 * durabilityFactor; }
    }
}
