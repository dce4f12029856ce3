// Stand-in for Minecraft 1.21.1's Component: a translation key and its arguments.
package net.minecraft.network.chat;

public record Component(String key, Object... args) {
    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }
}
