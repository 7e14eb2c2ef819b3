// Stand-in for Minecraft 1.21.5 (see README): only what the mod and the host example call.
package net.minecraft;

import java.util.Set;

/** An entity: a world, a position, yaw, pitch, a name and whether it sneaks. */
public class class_1297 {
    public class_1937 world;
    public double x, y, z;
    public float yaw, pitch;
    public boolean sneaking;
    private final String name;

    public class_1297(class_1937 world, String name) {
        this.world = world;
        this.name = name;
    }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public class_2561 method_5477() { return class_2561.method_43470(name); }
    public boolean method_5715() { return sneaking; }
    public class_1937 method_37908() { return world; }

    /** Moves this entity to the world and position, facing yaw and pitch. */
    public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch, boolean resetCamera) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        return true;
    }
}
