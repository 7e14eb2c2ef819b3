// Stand-in for Minecraft 1.21.5 (see README): only what the mod and the host example call.
package net.minecraft;

import java.util.function.BiFunction;

/** A block entity type: the factory that makes its block entities. */
public record class_2591<T extends class_2586>(BiFunction<class_2338, class_2680, T> factory) {}
