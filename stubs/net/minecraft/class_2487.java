// Stand-in for Minecraft 1.21.5 (see README): only what the mod and the host example call.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/** An NBT compound of ints by key. */
public class class_2487 {
    private final Map<String, Integer> ints = new HashMap<>();

    public void method_10569(String key, int value) { ints.put(key, value); }
    public boolean method_10545(String key) { return ints.containsKey(key); }
    public Optional<Integer> method_10550(String key) { return Optional.ofNullable(ints.get(key)); }
}
