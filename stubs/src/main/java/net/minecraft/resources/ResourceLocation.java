// Host stand-in.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }

    public static ResourceLocation parse(String id) {
        // No character check here, unlike Minecraft, which rejects invalid ids.
        String[] parts = id.contains(":") ? id.split(":", 2) : new String[]{"minecraft", id};
        return new ResourceLocation(parts[0], parts[1]);
    }

    public String toString() { return namespace + ":" + path; }
}
