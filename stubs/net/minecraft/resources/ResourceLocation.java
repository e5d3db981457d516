// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation withDefaultNamespace(String path) {
        return new ResourceLocation("minecraft", path);
    }

    public static ResourceLocation tryParse(String id) {
        int colon = id.indexOf(':');
        // Rejects an empty namespace such as :speed, which Minecraft reads as minecraft:speed.
        return id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+")
                ? new ResourceLocation(colon < 0 ? "minecraft" : id.substring(0, colon), id.substring(colon + 1)) : null;
    }

    public static ResourceLocation parse(String id) {
        if (tryParse(id) == null) {
            throw new IllegalArgumentException("not an id: " + id);
        }
        return tryParse(id);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
