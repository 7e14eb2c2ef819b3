// Stand-in for Minecraft 1.21.5 (see README): only what the mod and the host example call.
package net.minecraft;

public final class class_2398 {
    public static final String field_11207 = "field_11207", field_11214 = "field_11214", field_11215 = "field_11215",
            field_11216 = "field_11216", field_29644 = "field_29644";
}
