// Stand-in for Minecraft 1.21.1's HolderLookup; registries are global here, so a provider carries nothing.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
