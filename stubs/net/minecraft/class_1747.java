// Stand-in for Minecraft 1.21.5 (see README): only what the mod and the host example call.
package net.minecraft;

/** An item that places a block. */
public class class_1747 extends class_1792 {
    public final class_2248 block;

    public class_1747(class_2248 block, class_1793 settings) {
        super(settings);
        this.block = block;
    }
}
