// Host stand-in.
package net.minecraft.network;

import java.util.ArrayDeque;

/**
 * Queues whole strings, not bytes as Minecraft's buffer does.
 */
public class RegistryFriendlyByteBuf extends ArrayDeque<String> {
    public RegistryFriendlyByteBuf writeUtf(String value) { add(value); return this; }
    public String readUtf() { return remove(); }
}
