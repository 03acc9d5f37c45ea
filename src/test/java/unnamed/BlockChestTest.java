/*
 * JUnit tests of the chest block in a local World. place() sets the block and reads back the
 * ChestInventory that the placement created, and each test then drives the block through its own
 * methods. JUnit builds a new test instance for every method, so the world, the chests and the
 * player are never shared between tests. Results are read from the player's openedChest, from
 * faces(), and from the item entities the world collects in entities.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BlockChestTest {

    private final Block chest = BlockRegistry.chest;
    private final World world = new World(false);
    private final EntityPlayer player = new EntityPlayer();

    /**
     * Every chest goes at y 64 with metadata 0. The tile entity is read right after the block is
     * set, so it is the one that this placement made.
     */
    private ChestInventory place(World world, int x, int z)
    {
        world.setBlockAndMetadata(x, 64, z, chest.blockID, 0);
        return (ChestInventory)world.getBlockTileEntity(x, 64, z);
    }

    /** The textures of faces 0 to 5. */
    private String faces(int x, int z)
    {
        // faces() reads the field world, so it can only inspect chests in the local world and
        // never the remote one built in remoteWorldOpensNothing.
        StringBuilder s = new StringBuilder();
        for (int face = 0; face < 6; face++)
        {
            s.append(face == 0 ? "" : " ").append(chest.getBlockTexture(world, x, 64, z, face));
        }
        return s.toString();
    }

    @Test
    void rightClickOnAPairOpensTheLargeChestMinusXHalfFirst()
    {
        // The two stacks are distinct objects, so assertSame below shows that the large chest
        // hands out the stored stacks themselves.
        ItemStack west = new ItemStack(1, 5, 0);
        ItemStack east = new ItemStack(4, 9, 0);
        place(world, 0, 0).setInventorySlotContents(0, west);
        place(world, 1, 0).setInventorySlotContents(0, east);
        // The click is on the x = 1 half, yet the x = 0 half's 27 slots still come first, so
        // east's slot 0 appears as slot 27 (27 + 0).
        assertTrue(chest.onBlockActivated(world, 1, 64, 0, player));
        DoubleChest opened = (DoubleChest)player.openedChest;
        assertEquals("Large chest", opened.getInvName());
        assertEquals(54, opened.getSizeInventory());
        assertSame(west, opened.getStackInSlot(0));
        assertSame(east, opened.getStackInSlot(27));
    }

    @Test
    void singleAndPairTexturesFaceAwayFromAnOpaqueNeighbour()
    {
        place(world, 0, 0);
        assertEquals("25 25 26 27 26 26", faces(0, 0));
        // Once stone stands at z = 1, the one texture that differs from the other sides moves from
        // face 3 to face 2.
        world.setBlockAndMetadata(0, 64, 1, BlockRegistry.stone.blockID, 0);
        assertEquals("25 25 27 26 26 26", faces(0, 0));
        // Pairing along x gives each half its own textures on faces 2 and 3 (42/57 for x = 0,
        // 41/58 for x = 1), while faces 4 and 5 keep 26.
        place(world, 1, 0);
        assertEquals("25 25 42 57 26 26", faces(0, 0));
        assertEquals("25 25 41 58 26 26", faces(1, 0));
    }

    @Test
    void placingRefusedNextToTwoChestsOrAPair()
    {
        place(world, 0, 0);
        assertTrue(chest.canPlaceBlockAt(world, 1, 64, 0));
        // With chests at x = 0 and x = 2, a chest at x = 1 would make a row of three, so it is
        // refused, though it was allowed beside one chest.
        place(world, 2, 0);
        assertFalse(chest.canPlaceBlockAt(world, 1, 64, 0));
        // (0,0) and (0,1) now form a pair, so x = -1 and z = 2 are refused: each would touch a
        // chest that already has a partner.
        place(world, 0, 1);
        assertFalse(chest.canPlaceBlockAt(world, -1, 64, 0));
        assertFalse(chest.canPlaceBlockAt(world, 0, 64, 2));
    }

    @Test
    void breakingDropsEachStackInPiecesOfTenToThirty()
    {
        place(world, 0, 0).setInventorySlotContents(3, new ItemStack(4, 64, 2));
        // Setting id 0 replaces the chest, so the world calls breakBlock first, which spills slot
        // 3 as item entities into world.entities.
        world.setBlockAndMetadata(0, 64, 0, 0, 0);
        int sum = 0;
        for (int i = 0; i < world.entities.size(); i++)
        {
            DamageSource drop = world.entities.get(i);
            // Each piece holds 10 to 30 items, except the last, which takes what is left. For
            // example, 30 + 30 leaves 4, which only the last piece may hold.
            assertTrue(drop.item.stackSize <= 30 && (drop.item.stackSize >= 10 || i == world.entities.size() - 1));
            assertEquals(2, drop.item.getItemDamage());
            assertTrue(drop.motionY != 0 && drop.posX > 0 && drop.posX < 1);
            sum += drop.item.stackSize;
        }
        // The pieces must add back up to 64, so nothing was lost or doubled, and the tile entity
        // must be gone.
        assertEquals(64, sum);
        assertNull(world.getBlockTileEntity(0, 64, 0));
    }

    @Test
    void solidBlockAboveThePartnerStopsOpening()
    {
        place(world, 0, 0);
        place(world, 0, 1);
        // The stone is above the partner at (0,1), not above the clicked half. The click still
        // counts as handled (true), but nothing opens.
        world.setBlockAndMetadata(0, 65, 1, BlockRegistry.stone.blockID, 0);
        assertTrue(chest.onBlockActivated(world, 0, 64, 0, player));
        assertNull(player.openedChest);
    }

    @Test
    void remoteWorldOpensNothing()
    {
        // In a remote world the click is reported as handled, yet no chest is opened.
        World remote = new World(true);
        place(remote, 0, 0);
        assertTrue(chest.onBlockActivated(remote, 0, 64, 0, player));
        assertNull(player.openedChest);
    }
}
