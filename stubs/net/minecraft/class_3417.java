// Stand-in for Minecraft 1.21.5 (see README): only what the mod and the host example call.
package net.minecraft;

public final class class_3417 {
    public static final String field_14703 = "field_14703", field_14879 = "field_14879", field_15119 = "field_15119",
            field_26980 = "field_26980";
    public static final Holder field_14725 = new Holder("field_14725");

    public record Holder(String comp_349) {}
}
