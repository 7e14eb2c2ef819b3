// Stand-in for Minecraft 1.21.5 (see README): only what the mod and the host example call.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {}
}
