/*
 * Drives the door block through the same calls the game makes (right-click as method_55766,
 * stepping on it as method_9591, breaking it as method_9556) against a server world and player
 * that each test gets new, after Host.load has run the mod's entrypoints once for the whole class.
 * The helpers place blocks through the registered item's block, link A and B with two
 * right-clicks, and read the link state from the block entity at a position. Each test then checks
 * one behaviour by where an entity ends up or by what the block entity reports.
 */
package obtato;

import static org.junit.jupiter.api.Assertions.*;

import host.Host;
import obtato.block.entity.DoorToDoorBlockEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The jobs of ../shared/jobs.md, run on the mod as the host example loads it. */
class DoorToDoorTest {
    /**
     * One id is shared by the block, the block entity type and the item, as the first test asserts
     * against all three registries.
     */
    static final class_2960 ID = class_2960.method_60655(DoorToDoor.MOD_ID, "obtato");
    static final class_2338 A = new class_2338(0, 64, 0), B = new class_2338(10, 64, -3), C = new class_2338(5, 70, 5),
            D = new class_2338(1, 1, 1);

    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty world
     * and a player that is not sneaking, at (0, 0, 0).
     */
    class_3218 world = new class_3218();
    class_1657 player = new class_1657(world, "Player");

    /**
     * Runs once before any test; the registries and the LANGUAGE map it fills are static, so all
     * tests share what it registered.
     */
    @BeforeAll
    static void loadMod() throws Exception {
        Host.load();
    }

    void place(class_2338... positions) {
        for (class_2338 pos : positions) {
            // Places the block held by the registered item, so this fails if no item was
            // registered under ID.
            world.place(pos, ((class_1747) class_7923.field_41178.entries.get(ID)).block);
        }
    }

    void use(class_2338 pos) {
        // State and hit are passed as null; only world, position and player are given.
        DoorToDoor.DOOR_TO_DOOR_BLOCK.method_55766(null, world, pos, player, null);
    }

    void step(class_1297 entity, class_2338 pos) {
        DoorToDoor.DOOR_TO_DOOR_BLOCK.method_9591(world, pos, null, entity);
    }

    boolean linked(class_2338 pos) {
        return ((DoorToDoorBlockEntity) world.method_8321(pos)).hasLink();
    }

    void assertAt(class_1297 entity, double x, double y, double z) {
        assertArrayEquals(new double[] {x, y, z}, new double[] {entity.x, entity.y, entity.z});
    }

    void linkAB() {
        place(A, B);
        use(A);
        use(B);
        // Tick 100 is the start from which the cooldown test counts its 60 and 100 ticks.
        world.time = 100;
    }

    @Test
    void loadingRegistersBlockEntityTypeAndItemInTheTab() {
        assertSame(DoorToDoor.DOOR_TO_DOOR_BLOCK, class_7923.field_41175.entries.get(ID));
        assertSame(DoorToDoor.DOOR_TO_DOOR_BLOCK_ENTITY_TYPE, class_7923.field_41181.entries.get(ID));
        assertSame(DoorToDoor.DOOR_TO_DOOR_ITEM, class_7923.field_41178.entries.get(ID));
        assertTrue(ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).fire().contains(DoorToDoor.DOOR_TO_DOOR_ITEM));
    }

    @Test
    void twoRightClicksLinkAndAThirdStartsANewSelection() {
        place(A, B, C);
        use(A);
        assertFalse(linked(A));
        use(B);
        assertTrue(linked(A) && linked(B));
        assertEquals("Doors linked successfully!", player.lastMessage);
        // A third right-click begins a new selection rather than relinking, so C alone is not yet
        // linked.
        use(C);
        assertFalse(linked(C));
    }

    @Test
    void selectionKeepsTheSameDoorAndReplacesAVanishedOne() {
        place(A, B, C);
        use(A);
        // A second click on the selected door keeps it selected: A neither links to itself nor
        // loses the selection.
        use(A);
        assertFalse(linked(A));
        use(B);
        assertTrue(linked(A) && linked(B));

        use(C);
        // C is selected and then removed; the click on D replaces that vanished selection, so D
        // stays unlinked until C is placed and clicked again.
        world.remove(C);
        place(D);
        use(D);
        assertFalse(linked(D));
        place(C);
        use(C);
        assertTrue(linked(C) && linked(D));
    }

    @Test
    void sneakRightClickClearsOnlyThisDoor() {
        linkAB();
        player.sneaking = true;
        // Sneaking clears only A; B still reports a link.
        use(A);
        assertFalse(linked(A));
        assertTrue(linked(B));
    }

    @Test
    void steppingOnALinkedDoorMovesAboveThePartner() {
        linkAB();
        player.yaw = 90;
        player.pitch = -30;
        step(player, A);
        // Partner B is (10, 64, -3), so the arrival is (10 + 0.5, 64 + 1, -3 + 0.5) = (10.5, 65.0,
        // -2.5); the comparison is exact.
        assertAt(player, 10.5, 65.0, -2.5);
        assertEquals(90, player.yaw);
        assertEquals(-30, player.pitch);

        // Only a WeakReference is held here. The loop gives the garbage collector up to 100 tries,
        // and the assertion fails if any cooldown map still holds the zombie strongly.
        WeakReference<class_1297> zombie = new WeakReference<>(new class_1297(world, "Zombie"));
        step(zombie.get(), B);
        // The zombie stepped on B and landed above A: 0 + 0.5 = 0.5.
        assertEquals(0.5, zombie.get().x);
        for (int i = 0; i < 100 && zombie.get() != null; i++) {
            System.gc();
        }
        assertNull(zombie.get(), "the cooldown map keeps an entity the game has dropped");
    }

    @Test
    void afterThePartnerBreaksTheLinkIsDroppedAndNobodyMoves() {
        linkAB();
        // The block entity is taken before world.remove drops it, then handed to method_9556 as a
        // break passes it.
        class_2586 partner = world.method_8321(B);
        world.remove(B);
        DoorToDoor.DOOR_TO_DOOR_BLOCK.method_9556(world, player, B, null, partner, null);
        step(player, A);
        assertFalse(linked(A));
        // The player was never moved, so it is still at the constructor default of (0, 0, 0).
        assertAt(player, 0, 0, 0);
    }

    @Test
    void aLinkSurvivesSaveAndLoadAndNoLinkWritesNoKeys() {
        linkAB();
        place(C);
        // Unlinked door C must write no LinkedX key; reload then rebuilds every block entity from
        // what it saved, and the A–B link must still carry the player.
        assertFalse(world.save(C).method_10545("LinkedX"));
        world.reload();
        step(player, A);
        assertAt(player, 10.5, 65.0, -2.5);
    }

    @Test
    void cooldownsHoldTheArrivalFor100TicksAndTheDoorFor60() {
        linkAB();
        step(player, A);
        class_1297 zombie = new class_1297(world, "Zombie");
        // Door A was used at tick 100 and holds for 60 ticks, so at tick 159 the zombie is still
        // refused.
        world.time = 159;
        step(zombie, A);
        assertAt(zombie, 0, 0, 0);

        // The player arrived at B at tick 100 and is held for 100 ticks: at tick 199 it stays put,
        // and at tick 200 it crosses back to (0.5, 65.0, 0.5).
        world.time = 199;
        step(player, B);
        assertAt(player, 10.5, 65.0, -2.5);
        world.time = 200;
        step(player, B);
        assertAt(player, 0.5, 65.0, 0.5);
    }

    @Test
    void aClientWorldNeitherLinksNorTeleports() {
        // true marks a client world; linking and teleporting should both do nothing here.
        class_1937 client = new class_1937(true);
        player = new class_1657(client, "Player");
        client.place(A, DoorToDoor.DOOR_TO_DOOR_BLOCK);
        client.place(B, DoorToDoor.DOOR_TO_DOOR_BLOCK);
        DoorToDoor.DOOR_TO_DOOR_BLOCK.method_55766(null, client, A, player, null);
        DoorToDoor.DOOR_TO_DOOR_BLOCK.method_55766(null, client, B, player, null);
        DoorToDoorBlockEntity door = (DoorToDoorBlockEntity) client.method_8321(A);
        assertFalse(door.hasLink());
        // The link is set directly so that the teleport check does not depend on linking, which a
        // client refuses.
        door.setLinkedDoor(B);
        client.time = 100;
        DoorToDoor.DOOR_TO_DOOR_BLOCK.method_9591(client, A, null, player);
        assertAt(player, 0, 0, 0);
    }

    @Test
    void tooltipResolvesThroughTheLangFile() {
        assertTrue(DoorToDoor.DOOR_TO_DOOR_ITEM.method_7886(null));
        List<String> normal = new ArrayList<>(), advanced = new ArrayList<>();
        // The same tooltip call is made without and with the advanced flag; the advanced tooltip
        // adds two lines after the same first line.
        DoorToDoor.DOOR_TO_DOOR_ITEM.method_67187(null, null, null, text -> normal.add(text.getString()), new class_1836(false));
        DoorToDoor.DOOR_TO_DOOR_ITEM.method_67187(null, null, null, text -> advanced.add(text.getString()), new class_1836(true));
        assertEquals(2, normal.size());
        assertEquals(4, advanced.size());
        assertEquals(normal.get(0), advanced.get(0));
        assertEquals("Teleportation Range: Same Dimension", advanced.get(3));
        normal.addAll(advanced);
        // getString returns a key itself when LANGUAGE lacks it; the check fails if any line,
        // normal or advanced, holds this text.
        normal.forEach(line -> assertFalse(line.contains("door-to-door-m4e7icfg"), line));
    }
}
