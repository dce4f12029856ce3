// Host stand-in.
package net.minecraft.nbt;

import com.google.gson.JsonObject;

public class CompoundTag {
    public final JsonObject data = new JsonObject();

    public int getInt(String key) { return data.has(key) ? data.get(key).getAsInt() : 0; }
    public void putInt(String key, int value) { data.addProperty(key, value); }
}
