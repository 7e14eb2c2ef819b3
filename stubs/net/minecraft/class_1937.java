// Stand-in for Minecraft 1.21.5 (see README): only what the mod and the host example call.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A world: blocks and block entities by position, a tick count, and whether it is a client world. */
public class class_1937 {
    public final boolean field_9236;
    public long time;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    public class_1937(boolean client) {
        field_9236 = client;
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public long method_8510() {
        return time;
    }

    public void method_8396(class_1657 except, class_2338 pos, String sound, class_3419 category, float volume, float pitch) {
        System.out.println("[sound] " + sound + " at " + pos);
    }

    /** Puts the block at pos, with the block entity that it makes, if it makes one. */
    public void place(class_2338 pos, class_2248 block) {
        class_2680 state = new class_2680(block);
        blocks.put(pos, state);
        if (block instanceof class_2343 provider) {
            add(provider.method_10123(pos, state));
        }
    }

    public void remove(class_2338 pos) {
        blocks.remove(pos);
        blockEntities.remove(pos);
    }

    /** What the block entity at pos writes when the world is saved. */
    public class_2487 save(class_2338 pos) {
        class_2487 nbt = new class_2487();
        blockEntities.get(pos).method_11007(nbt, null);
        return nbt;
    }

    /** As when the world is saved and loaded: each block entity is replaced by one read back from what it wrote. */
    public void reload() {
        for (class_2586 old : List.copyOf(blockEntities.values())) {
            class_2487 nbt = save(old.field_11867);
            class_2586 loaded = old.type.factory().apply(old.field_11867, blocks.get(old.field_11867));
            loaded.method_11014(nbt, null);
            add(loaded);
        }
    }

    private void add(class_2586 blockEntity) {
        blockEntity.field_11863 = this;
        blockEntities.put(blockEntity.field_11867, blockEntity);
    }
}
