// Stand-in of Minecraft's CompoundTag, holding booleans only.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Boolean> values = new HashMap<>();

    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public boolean m_128471_(String key) { return values.getOrDefault(key, false); }
    public void m_128473_(String key) { values.remove(key); }
}
