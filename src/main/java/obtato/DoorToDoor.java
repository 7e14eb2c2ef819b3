/*
 * Registers one door block, its block entity type and its item, all under the same "obtato" id in
 * MOD_ID's namespace, adds the item to an item group, and pairs the doors a player selects.
 * onInitialize must register the block first, because the block entity builder and the item
 * factory both read DOOR_TO_DOOR_BLOCK when they run. setLinkingDoor is called from the block's
 * use handler and keeps at most one pending door per player. When a second, different door is
 * chosen and both positions hold door entities, each door is pointed at the other, effects play,
 * and the pending entry is removed.
 */
package obtato;

import obtato.block.DoorToDoorBlock;
import obtato.block.entity.DoorToDoorBlockEntity;
import obtato.item.DoorToDoorItem;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoorToDoor implements ModInitializer {
	public static final String MOD_ID = "door-to-door-m4e7icfg";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Stays null until onInitialize runs; the item group callback reads it, so it must be set
	 * before entries are built.
	 */
	public static class_1792 DOOR_TO_DOOR_ITEM;

	// Block instances
	public static class_2248 DOOR_TO_DOOR_BLOCK;

	// BlockEntity type
	public static class_2591<DoorToDoorBlockEntity> DOOR_TO_DOOR_BLOCK_ENTITY_TYPE;

	// Temporary storage for player-linked doors
	private static final Map<class_1657, class_2338> LINKING_DOORS = new WeakHashMap<>();

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Door To Door Mod!");

		// 블록 정의
		final class_2960 blockId = class_2960.method_60655(MOD_ID, "obtato");
		// The same key goes to the registry and into the block settings through method_63500, so
		// the block is built already knowing its key.
		final class_5321<class_2248> blockKey = class_5321.method_29179(class_7924.field_41254, blockId);
		DOOR_TO_DOOR_BLOCK = class_2378.method_39197(
				class_7923.field_41175,
				blockKey,
				new DoorToDoorBlock(class_4970.class_2251.method_9637()
						.method_63500(blockKey)
						.method_9629(3.0f, 6.0f)
						.method_9626(class_2498.field_11533)
						.method_9631(state -> 5)
						.method_22488())
		);

		// BlockEntity 등록
		final class_2960 blockEntityId = class_2960.method_60655(MOD_ID, "obtato");
		final class_5321<class_2591<?>> blockEntityKey = class_5321.method_29179(class_7924.field_41255, blockEntityId);
		// The builder is handed DOOR_TO_DOOR_BLOCK here, so this must come after the block
		// registration above, or the type would be bound to null.
		DOOR_TO_DOOR_BLOCK_ENTITY_TYPE = class_2378.method_39197(
				class_7923.field_41181,
				blockEntityKey,
				FabricBlockEntityTypeBuilder.create(DoorToDoorBlockEntity::new, DOOR_TO_DOOR_BLOCK).build()
		);

		// 아이템 정의
		final class_2960 itemId = class_2960.method_60655(MOD_ID, "obtato");
		// Same id as the block and the block entity; the keys differ only by the registry each one
		// names.
		final class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
		DOOR_TO_DOOR_ITEM = registerItem(
				itemKey,
				settings -> new DoorToDoorItem(DOOR_TO_DOOR_BLOCK, settings),
				new class_1792.class_1793()
						.method_63686(itemKey)
						.method_7889(16)
		);

		// Add items to the item group.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
			entries.method_45421(DOOR_TO_DOOR_ITEM);
		});
	}

	/**
	 * Helper method to register items
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		// The key is applied to the settings before the factory builds the item, and the
		// registered item is returned, so the caller stores the same object the registry holds.
		T item = factory.apply(settings.method_63686(key));
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}

	/**
	 * Sets a door for linking
	 */
	public static void setLinkingDoor(class_1657 player, class_2338 doorPos) {
		// Pending selections are keyed by the player object and kept until a link completes, or
		// until the game drops that player object, since the map holds its keys weakly.
		class_2338 existingDoor = LINKING_DOORS.get(player);

		// Three cases: no pending door stores this one; clicking the pending door again stores it
		// again with no change; a different door tries to complete the link.
		if (existingDoor != null && !existingDoor.equals(doorPos)) {
			class_2586 existingDoorEntityRaw = player.method_37908().method_8321(existingDoor);
			class_2586 doorPosEntityRaw = player.method_37908().method_8321(doorPos);
			// If either position no longer holds a door entity, the else branch makes the new
			// click the pending door, starting a fresh pair.
			if (existingDoorEntityRaw instanceof DoorToDoorBlockEntity existingDoorEntity &&
					doorPosEntityRaw instanceof DoorToDoorBlockEntity doorPosEntity) {
				// 두 문을 연결
				existingDoorEntity.setLinkedDoor(doorPos);
				// Links are set both ways, so either door leads to the other. A door's earlier
				// partner is not touched and still points at it.
				doorPosEntity.setLinkedDoor(existingDoor);

				// Send feedback
				player.method_7353(class_2561.method_43470("Doors linked successfully!").method_27692(class_124.field_1060), true);

				// Play linking sound and particles
				if (!player.method_37908().field_9236) {
					class_1937 world = player.method_37908();
					if (world instanceof class_3218 serverWorld) {
						// Enhanced particle effects at both ends
						double x1 = existingDoor.method_10263() + 0.5;
						double y1 = existingDoor.method_10264() + 1.0;
						double z1 = existingDoor.method_10260() + 0.5;
						double x2 = doorPos.method_10263() + 0.5;
						double y2 = doorPos.method_10264() + 1.0;
						double z2 = doorPos.method_10260() + 0.5;

						serverWorld.method_65096(class_2398.field_11215, x1, y1, z1, 140, 0.8, 1.2, 0.8, 0.0);
						serverWorld.method_65096(class_2398.field_11207, x1, y1, z1, 90, 0.6, 1.0, 0.6, 0.01);
						serverWorld.method_65096(class_2398.field_11216, x1, y1, z1, 50, 0.6, 0.8, 0.6, 0.02);

						// The same three bursts as the first door, so both ends look alike.
						serverWorld.method_65096(class_2398.field_11215, x2, y2, z2, 140, 0.8, 1.2, 0.8, 0.0);
						serverWorld.method_65096(class_2398.field_11207, x2, y2, z2, 90, 0.6, 1.0, 0.6, 0.01);
						serverWorld.method_65096(class_2398.field_11216, x2, y2, z2, 50, 0.6, 0.8, 0.6, 0.02);
					}

					// Enhanced sounds
					world.method_8396(null, existingDoor, class_3417.field_14703, class_3419.field_15245, 0.8f, 1.0f);
					world.method_8396(null, doorPos, class_3417.field_14703, class_3419.field_15245, 0.8f, 1.0f);
					// This third sound plays only at the door clicked second.
					world.method_8396(null, doorPos, class_3417.field_15119, class_3419.field_15245, 0.7f, 1.2f);
				}

				// The pending entry is removed only after a successful link, so the next click
				// starts a new pair.
				LINKING_DOORS.remove(player);
			} else {
				// 새로운 연결 시작
				LINKING_DOORS.put(player, doorPos); // 기존 연결 덮어쓰기
			}
		} else {
			// 첫 번째 문 선택
			LINKING_DOORS.put(player, doorPos);
		}
	}
}
