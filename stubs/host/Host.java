// Host example (see README): plays Fabric Loader's and the game's part over the stand-ins in stubs/.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import obtato.DoorToDoor;

/** Loads the mod, then runs one command a line from standard input on one server world and one player. */
public final class Host {
    static final class_3218 WORLD = new class_3218();
    static final class_1657 PLAYER = new class_1657(WORLD, "Player");
    static final Map<String, class_1297> ENTITIES = new HashMap<>();

    /** As Fabric Loader does: each entrypoint of fabric.mod.json, main then client, then the mod's English lang file. */
    public static void load() throws Exception {
        JsonObject mod = read("fabric.mod.json");
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Each entry is read as a class-name string and built with its no-argument constructor;
        // Fabric Loader also accepts object entries with an adapter and a value, on which
        // getAsString here throws.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        // A client array is required here, since a missing one gives null and fails the loop.
        // Fabric Loader lets a mod declare no client entrypoints and runs them only on a client,
        // while this always runs them.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        String lang = "assets/" + mod.get("id").getAsString() + "/lang/en_us.json";
        read(lang).entrySet().forEach(entry -> class_2561.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
    }

    private static JsonObject read(String resource) throws IOException {
        try (Reader reader = new InputStreamReader(Host.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public static void main(String[] args) throws Exception {
        // The mod logs through slf4j: to standard output, at info level even under mvn -q.
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        System.setProperty("org.slf4j.simpleLogger.log." + DoorToDoor.MOD_ID, "info");
        load();
        System.out.println("blocks: " + class_7923.field_41175.entries.keySet());
        System.out.println("block entity types: " + class_7923.field_41181.entries.keySet());
        System.out.println("items: " + class_7923.field_41178.entries.values());
        System.out.println("creative tab field_40197: " + ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).fire());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                try {
                    run(line.trim().split("\\s+"));
                } catch (RuntimeException e) {
                    System.out.println("cannot do '" + line.trim() + "': " + e);
                }
            }
        }
    }

    static void run(String[] words) {
        class_1747 item = (class_1747) class_7923.field_41178.entries.get(class_2960.method_60655(DoorToDoor.MOD_ID, "obtato"));
        switch (words[0]) {
            case "wait" -> WORLD.time += Long.parseLong(words[1]);
            case "reload" -> WORLD.reload();
            case "tooltip" -> {
                System.out.println("glint: " + item.method_7886(new class_1799()));
                boolean advanced = words.length > 1 && words[1].equals("advanced");
                item.method_67187(new class_1799(), new class_1792.class_9635(), new class_10712(),
                        text -> System.out.println("  " + text.getString()), new class_1836(advanced));
            }
            case "place", "use", "sneak-use", "step", "break" -> {
                class_2338 pos = new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                class_2680 state = WORLD.blocks.get(pos);
                if (words[0].equals("place")) {
                    WORLD.place(pos, item.block);
                } else if (state == null) {
                    System.out.println("no block at " + pos);
                } else if (words[0].equals("step")) {
                    class_1297 entity = words.length > 4 ? ENTITIES.computeIfAbsent(words[4], name -> new class_1297(WORLD, name)) : PLAYER;
                    entity.x = pos.method_10263() + 0.5;
                    entity.y = pos.method_10264() + 1.0;
                    entity.z = pos.method_10260() + 0.5;
                    state.block().method_9591(WORLD, pos, state, entity);
                    System.out.printf("%s is at (%.1f, %.1f, %.1f)%n", entity.method_5477().getString(), entity.x, entity.y, entity.z);
                } else if (words[0].equals("break")) {
                    class_2586 blockEntity = WORLD.method_8321(pos);
                    WORLD.remove(pos);
                    state.block().method_9556(WORLD, PLAYER, pos, state, blockEntity, new class_1799());
                } else {
                    PLAYER.sneaking = words[0].equals("sneak-use");
                    state.block().method_55766(state, WORLD, pos, PLAYER, new class_3965());
                }
            }
            default -> System.out.println("unknown command: " + words[0]);
        }
    }
}
