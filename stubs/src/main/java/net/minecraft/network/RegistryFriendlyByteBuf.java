// Stand-in for Minecraft 1.21.1's RegistryFriendlyByteBuf: a queue of strings.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

public class RegistryFriendlyByteBuf {
    private final Deque<String> strings = new ArrayDeque<>();

    public RegistryFriendlyByteBuf writeUtf(String value) {
        strings.add(value);
        return this;
    }

    public String readUtf() {
        return strings.remove();
    }
}
