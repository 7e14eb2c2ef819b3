// Stand-in for Minecraft 1.21.5 (see README): only what the mod and the host example call.
package net.minecraft;

/** A player: prints each message it is sent and each status effect it gets. */
public class class_1657 extends class_1297 {
    public class_1657(class_1937 world, String name) {
        super(world, name);
    }

    /** The last message shown, as the overlay keeps only the newest. */
    public String lastMessage;

    public void method_7353(class_2561 message, boolean overlay) {
        lastMessage = message.getString();
        System.out.println("[message] " + message.getString());
    }

    public boolean method_6092(class_1293 effect) {
        System.out.println("[effect] " + effect.effect() + " for " + effect.duration() + " ticks");
        return true;
    }
}
