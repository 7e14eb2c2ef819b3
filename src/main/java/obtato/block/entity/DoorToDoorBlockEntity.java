package obtato.block.entity;

import obtato.DoorToDoor;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7225;

/**
 * Stores one linked position per door and moves entities that step on it to one block above the
 * partner.
 */
@SuppressWarnings("DataFlowIssue")
public class DoorToDoorBlockEntity extends class_2586 {
    private class_2338 linkedDoorPos = null;
    private long lastTeleportTime = 0;
    /**
     * Per-door cooldown: for 60 ticks after a teleport, this door sends nobody, whoever steps on
     * it.
     */
    private static final long TELEPORT_COOLDOWN = 60; // 3 seconds (20 ticks per second)

    // Entity cooldown tracking
    private static final Map<class_1297, Long> ENTITY_TELEPORT_COOLDOWNS = new WeakHashMap<>();
    /**
     * Per-entity cooldown shared by every door. The map holds its entity keys weakly, so an entry
     * goes once the game drops its entity.
     */
    private static final long ENTITY_COOLDOWN = 100; // 5 seconds per entity

    public DoorToDoorBlockEntity(class_2338 pos, class_2680 state) {
        super(DoorToDoor.DOOR_TO_DOOR_BLOCK_ENTITY_TYPE, pos, state);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        // The link is written as three ints only when set; an unlinked door writes no keys.
        if (linkedDoorPos != null) {
            nbt.method_10569("LinkedX", linkedDoorPos.method_10263());
            nbt.method_10569("LinkedY", linkedDoorPos.method_10264());
            nbt.method_10569("LinkedZ", linkedDoorPos.method_10260());
        }
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // The presence of LinkedX alone decides; a missing Y or Z reads as 0. Without LinkedX,
        // linkedDoorPos keeps its current value.
        if (nbt.method_10545("LinkedX")) {
            int x = nbt.method_10550("LinkedX").orElse(0);
            int y = nbt.method_10550("LinkedY").orElse(0);
            int z = nbt.method_10550("LinkedZ").orElse(0);
            this.linkedDoorPos = new class_2338(x, y, z);
        }
    }

    /**
     * Sets the linked door position
     */
    public void setLinkedDoor(class_2338 pos) {
        this.linkedDoorPos = pos;
        // Marks the block entity as changed so the new link gets saved.
        method_5431();
    }

    /**
     * Clears the linked door
     */
    public void clearLink() {
        this.linkedDoorPos = null;
        method_5431();
    }

    /**
     * Checks if this door is linked to another door
     */
    public boolean hasLink() {
        return linkedDoorPos != null;
    }

    /**
     * Attempts to teleport an entity to the linked door
     */
    public void tryTeleportEntity(class_1297 entity) {
        // Nothing happens on the client or when the door has no link.
        if (field_11863 == null || field_11863.field_9236 || linkedDoorPos == null) {
            return;
        }

        // Check entity-specific cooldown to prevent spam
        long currentTime = field_11863.method_8510();
        Long lastEntityTeleport = ENTITY_TELEPORT_COOLDOWNS.get(entity);
        // Because the map is shared, an entity arriving on the partner is blocked there too.
        // Teleported at tick 1000, it can use any door again only from tick 1100, so it does not
        // bounce straight back.
        if (lastEntityTeleport != null && currentTime - lastEntityTeleport < ENTITY_COOLDOWN) {
            return; // Entity is still on cooldown
        }

        // Check door cooldown
        if (currentTime - lastTeleportTime < TELEPORT_COOLDOWN) {
            return;
        }

        // Check if linked door still exists
        class_2586 linkedDoorEntityRaw = field_11863.method_8321(linkedDoorPos);
        // The link is checked by block entity type. If the partner is gone or replaced, this
        // side's link is dropped and nothing moves.
        if (!(linkedDoorEntityRaw instanceof DoorToDoorBlockEntity)) {
            clearLink(); // Clean up broken link
            return;
        }

        // Calculate teleport destination (one block above the linked door)
        double targetX = linkedDoorPos.method_10263() + 0.5;
        // For example, a partner at (10, 64, -3) gives a target of (10.5, 65.0, -2.5).
        double targetY = linkedDoorPos.method_10264() + 1.0; // One block above the door
        double targetZ = linkedDoorPos.method_10260() + 0.5;

        // Particles and the move happen only in a server world; the sounds and cooldowns below run
        // either way.
        if (field_11863 instanceof class_3218 targetServerWorld) {
            // Enhanced particle effects at source location
            double sourceX = entity.method_23317();
            // Source particles rise from one block above the entity's feet.
            double sourceY = entity.method_23318() + 1.0;
            double sourceZ = entity.method_23321();

            targetServerWorld.method_65096(class_2398.field_11214, sourceX, sourceY, sourceZ, 150, 0.7, 1.4, 0.7, 0.15);
            targetServerWorld.method_65096(class_2398.field_11207, sourceX, sourceY, sourceZ, 100, 0.6, 1.0, 0.6, 0.02);
            targetServerWorld.method_65096(class_2398.field_11215, sourceX, sourceY, sourceZ, 120, 0.8, 1.2, 0.8, 0.0);
            targetServerWorld.method_65096(class_2398.field_11216, sourceX, sourceY, sourceZ, 60, 0.6, 0.8, 0.6, 0.03);
            targetServerWorld.method_65096(class_2398.field_29644, sourceX, sourceY, sourceZ, 40, 0.5, 0.7, 0.5, 0.0);

            // 타겟 위치 파티클
            targetServerWorld.method_65096(class_2398.field_11214, targetX, targetY, targetZ, 150, 0.7, 1.4, 0.7, 0.15);
            targetServerWorld.method_65096(class_2398.field_11207, targetX, targetY, targetZ, 100, 0.6, 1.0, 0.6, 0.02);
            targetServerWorld.method_65096(class_2398.field_11215, targetX, targetY, targetZ, 120, 0.8, 1.2, 0.8, 0.0);
            targetServerWorld.method_65096(class_2398.field_11216, targetX, targetY, targetZ, 60, 0.6, 0.8, 0.6, 0.03);
            targetServerWorld.method_65096(class_2398.field_29644, targetX, targetY, targetZ, 40, 0.5, 0.7, 0.5, 0.0);

            // 엔터티 텔레포트
            entity.method_48105(targetServerWorld, targetX, targetY, targetZ, Set.of(),
                    entity.method_36454(), entity.method_36455(), true);
        }

        // 강화된 사운드
        field_11863.method_8396(null, field_11867, class_3417.field_14879, class_3419.field_15245, 0.8f, 1.0f);
        field_11863.method_8396(null, field_11867, class_3417.field_26980, class_3419.field_15245, 0.6f, 1.6f);
        field_11863.method_8396(null, linkedDoorPos, class_3417.field_14879, class_3419.field_15245, 0.8f, 1.0f);
        field_11863.method_8396(null, linkedDoorPos, class_3417.field_14703, class_3419.field_15245, 0.6f, 1.0f);

        // Update cooldowns
        lastTeleportTime = currentTime;
        // Cooldowns are stamped only after the move, and only on the source door; the partner's
        // lastTeleportTime is left untouched.
        ENTITY_TELEPORT_COOLDOWNS.put(entity, currentTime);

        // Send message to player if it's a player
        if (entity instanceof class_1657 player) {
            // Players also get a 60-tick effect, which is 3 seconds at 20 ticks per second, at
            // level 0 with ambient and particles off.
            player.method_7353(class_2561.method_43470("Teleported through the Door To Door!").method_27692(class_124.field_1076), true);

            // 플레이어에게 텔레포트 후 짧은 상태 효과 적용
            player.method_6092(new class_1293(class_1294.field_5912, 60, 0, false, false));
        }

        // Every teleport is logged at info level.
        DoorToDoor.LOGGER.info("Entity {} teleported from {} to {}", entity.method_5477().getString(), field_11867, linkedDoorPos);
    }

    /**
     * Called when this door is broken
     */
    public void onDoorBroken() {
        // Broken links are cleaned up when tryTeleportEntity is called.
    }
}
