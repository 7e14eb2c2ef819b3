// Stand-in for Minecraft 1.21.5 (see README): only what the mod and the host example call.
package net.minecraft;

public enum class_124 { field_1054, field_1056, field_1060, field_1064, field_1075, field_1076, field_1080 }
