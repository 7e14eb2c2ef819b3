/*
 * A door block that owns a DoorToDoorBlockEntity and hands its use, step and break events to that
 * entity or to DoorToDoor.setLinkingDoor. Each handler returns early or skips its work when
 * field_9236 is true, so links and teleports change only when it is false. Using the door while
 * sneaking clears its link; a plain use selects it for linking.
 */
package obtato.block;

import obtato.DoorToDoor;
import obtato.block.entity.DoorToDoorBlockEntity;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class DoorToDoorBlock extends class_2248 implements class_2343 {

    public DoorToDoorBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each placed block gets its own entity, which the handlers below look up again with
        // method_8321.
        return new DoorToDoorBlockEntity(pos, state);
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (world.field_9236) {
            // Returns the same result as the other path, so both sides treat the use the same way.
            return class_1269.field_5812;
        }

        class_2586 blockEntity = world.method_8321(pos);
        // If no door entity is found, nothing changes, yet the use still returns field_5812.
        if (blockEntity instanceof DoorToDoorBlockEntity doorEntity) {
            if (player.method_5715()) {
                // Sneaking + right-click to clear link
                doorEntity.clearLink();
                player.method_7353(class_2561.method_43470("Door link cleared!").method_27692(class_124.field_1054), true);
                world.method_8396(null, pos, class_3417.field_15119, class_3419.field_15245, 0.5f, 1.0f);
            } else {
                // Right-click to select for linking
                // This message is sent before setLinkingDoor, so on the click that completes a link
                // the success message replaces it.
                player.method_7353(class_2561.method_43470("Door selected for linking! Right-click another door to connect them.").method_27692(class_124.field_1060), true);
                DoorToDoor.setLinkingDoor(player, pos);
                world.method_8396(null, pos, class_3417.field_14725.comp_349(), class_3419.field_15245, 0.5f, 1.2f);
            }
        }

        return class_1269.field_5812;
    }

    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        if (world.field_9236) {
            return;
        }

        // Teleport entities stepping on this door
        class_2586 blockEntity = world.method_8321(pos);
        if (blockEntity instanceof DoorToDoorBlockEntity doorEntity) {
            // All cooldown and link checks happen inside tryTeleportEntity, so this runs for every
            // contact the game reports.
            doorEntity.tryTeleportEntity(entity);
        }
    }

    @Override
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool) {
        if (!world.field_9236 && blockEntity instanceof DoorToDoorBlockEntity doorEntity) {
            // Let the block entity react to being broken
            doorEntity.onDoorBroken();
        }
        super.method_9556(world, player, pos, state, blockEntity, tool);
    }
}
