/*
 * Draws a chest block whose faces depend on its neighbours, joins it with one adjacent chest into
 * a double chest, and spills its contents when broken. getBlockTexture reads the four horizontal
 * neighbours. A lone chest's front faces away from an opaque block. A paired chest draws one half
 * of a wide texture along the pair's axis. canPlaceBlockAt keeps chests to pairs, which the
 * texture and opening code rely on when they look only one block away. onBlockActivated wraps this
 * block's ChestInventory, plus its neighbour's if there is one, into one DoubleChest before
 * showing it.
 */
package unnamed;

import java.util.Random;

public class BlockChest extends Block {

    protected BlockChest(int id)
    {
        super(id, Material.wood);
        random = new Random();
        // Texture indices are offsets from 26. Top and bottom use minus 1, and a single chest's
        // front uses plus 1. A double chest's front uses plus 16 and its other faces plus 32, each
        // shifted by 0 or -1 for the half.
        blockIndexInTexture = 26;
    }

    @Override
    public int getBlockTexture(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
        if(side == 1)
        {
            return blockIndexInTexture - 1;
        }
        if(side == 0)
        {
            return blockIndexInTexture - 1;
        }
        int idMinusZ = blockAccess.getBlockId(x, y, z - 1);
        int idPlusZ = blockAccess.getBlockId(x, y, z + 1);
        int idMinusX = blockAccess.getBlockId(x - 1, y, z);
        int idPlusX = blockAccess.getBlockId(x + 1, y, z);
        if(idMinusZ != blockID && idPlusZ != blockID)
        {
            if(idMinusX != blockID && idPlusX != blockID)
            {
                // single chest: the front faces away from the opaque side
                byte frontSide = 3;
                // The checks run in order and later matches overwrite earlier ones, so x-axis
                // opacity wins. With opaque blocks at -z and -x only, frontSide goes to 3 and then
                // to 5, so side 5 gets 27 and every other side gets 26.
                if(BlockRegistry.opaque[idMinusZ] && !BlockRegistry.opaque[idPlusZ])
                {
                    frontSide = 3;
                }
                if(BlockRegistry.opaque[idPlusZ] && !BlockRegistry.opaque[idMinusZ])
                {
                    frontSide = 2;
                }
                if(BlockRegistry.opaque[idMinusX] && !BlockRegistry.opaque[idPlusX])
                {
                    frontSide = 5;
                }
                if(BlockRegistry.opaque[idPlusX] && !BlockRegistry.opaque[idMinusX])
                {
                    frontSide = 4;
                }
                if(side != frontSide)
                {
                    return blockIndexInTexture;
                } else
                {
                    return blockIndexInTexture + 1;
                }
            }
            // double chest along the x axis
            if(side == 4 || side == 5)
            {
                // The pair's end faces, 4 and 5, show the plain side texture with no half offset.
                return blockIndexInTexture;
            }
            // halfOffset picks the texture half: -1 when this is the +x half. Face 3 is seen from
            // the other side, so -1 - halfOffset swaps 0 and -1.
            int halfOffset = 0;
            if(idMinusX == blockID)
            {
                halfOffset = -1;
            }
            // The partner's -z and +z neighbours count too, so opacity next to either half decides
            // the front.
            int partnerIdMinusZ = blockAccess.getBlockId(idMinusX != blockID ? x + 1 : x - 1, y, z - 1);
            // The partner is taken at x+1 unless the -x neighbour is the chest, in which case it
            // is at x-1.
            int partnerIdPlusZ = blockAccess.getBlockId(idMinusX != blockID ? x + 1 : x - 1, y, z + 1);
            if(side == 3)
            {
                halfOffset = -1 - halfOffset;
            }
            byte frontSide = 3;
            // The front defaults to 3 and becomes 2 only when something opaque touches +z of
            // either half and nothing opaque touches -z of either. Example: for the +x half
            // (halfOffset -1) with front 3, face 3 flips the offset to -1 - (-1) = 0 and returns
            // 42, while face 2 returns 26 + 32 - 1 = 57.
            if((BlockRegistry.opaque[idMinusZ] || BlockRegistry.opaque[partnerIdMinusZ]) && !BlockRegistry.opaque[idPlusZ] && !BlockRegistry.opaque[partnerIdPlusZ])
            {
                frontSide = 3;
            }
            if((BlockRegistry.opaque[idPlusZ] || BlockRegistry.opaque[partnerIdPlusZ]) && !BlockRegistry.opaque[idMinusZ] && !BlockRegistry.opaque[partnerIdMinusZ])
            {
                frontSide = 2;
            }
            if(side != frontSide)
                return (blockIndexInTexture + 32) + halfOffset;
            else
                return (blockIndexInTexture + 16) + halfOffset;
        }
        // double chest along the z axis
        if(side == 2 || side == 3)
        {
            // Reaching here means a z neighbour is a chest, so the pair runs along z and its end
            // faces 2 and 3 stay plain.
            return blockIndexInTexture;
        }
        // This uses the x-pair scheme with the axes swapped. -1 marks the +z half, face 4 flips
        // the offset, and the partner is at z+1 unless the -z neighbour is the chest.
        int halfOffset = 0;
        if(idMinusZ == blockID)
        {
            halfOffset = -1;
        }
        int partnerIdMinusX = blockAccess.getBlockId(x - 1, y, idMinusZ != blockID ? z + 1 : z - 1);
        int partnerIdPlusX = blockAccess.getBlockId(x + 1, y, idMinusZ != blockID ? z + 1 : z - 1);
        if(side == 4)
        {
            halfOffset = -1 - halfOffset;
        }
        // The front defaults to 5 and turns to 4 only when opaque blocks touch +x of either half
        // and none touch -x of either.
        byte frontSide = 5;
        if((BlockRegistry.opaque[idMinusX] || BlockRegistry.opaque[partnerIdMinusX]) && !BlockRegistry.opaque[idPlusX] && !BlockRegistry.opaque[partnerIdPlusX])
        {
            frontSide = 5;
        }
        if((BlockRegistry.opaque[idPlusX] || BlockRegistry.opaque[partnerIdPlusX]) && !BlockRegistry.opaque[idMinusX] && !BlockRegistry.opaque[partnerIdMinusX])
        {
            frontSide = 4;
        }
        if(side != frontSide)
            return (blockIndexInTexture + 32) + halfOffset;
        else
            return (blockIndexInTexture + 16) + halfOffset;
    }

    @Override
    public int getBlockTextureFromSide(int side)
    {
        // With no world to read there are no neighbours. Faces 0 and 1 get the index-1 texture,
        // face 3 the front texture and the rest the plain one.
        if(side == 1)
        {
            return blockIndexInTexture - 1;
        }
        if(side == 0)
        {
            return blockIndexInTexture - 1;
        }
        if(side == 3)
        {
            return blockIndexInTexture + 1;
        } else
        {
            return blockIndexInTexture;
        }
    }

    @Override
    public boolean canPlaceBlockAt(World world, int x, int y, int z)
    {
        // Rejects a spot touching two or more chests. It then rejects a spot next to a chest that
        // already has a chest beside it, so this check never grows a pair into three. Example:
        // beside one half of a double chest, that half already has its partner, so the result is
        // false.
        int adjacentChests = 0;
        if(world.getBlockId(x - 1, y, z) == blockID)
        {
            adjacentChests++;
        }
        if(world.getBlockId(x + 1, y, z) == blockID)
        {
            adjacentChests++;
        }
        if(world.getBlockId(x, y, z - 1) == blockID)
        {
            adjacentChests++;
        }
        if(world.getBlockId(x, y, z + 1) == blockID)
        {
            adjacentChests++;
        }
        if(adjacentChests > 1)
        {
            return false;
        }
        if(hasAdjacentChest(world, x - 1, y, z))
        {
            return false;
        }
        if(hasAdjacentChest(world, x + 1, y, z))
        {
            return false;
        }
        if(hasAdjacentChest(world, x, y, z - 1))
        {
            return false;
        }
        return !hasAdjacentChest(world, x, y, z + 1);
    }

    /**
     * True when (x,y,z) is a chest already touching another chest.
     */
    private boolean hasAdjacentChest(World world, int x, int y, int z)
    {
        if(world.getBlockId(x, y, z) != blockID)
        {
            return false;
        }
        if(world.getBlockId(x - 1, y, z) == blockID)
        {
            return true;
        }
        if(world.getBlockId(x + 1, y, z) == blockID)
        {
            return true;
        }
        if(world.getBlockId(x, y, z - 1) == blockID)
        {
            return true;
        }
        return world.getBlockId(x, y, z + 1) == blockID;
    }

    @Override
    public void breakBlock(World world, int x, int y, int z)
    {
        // Assumes the tile entity here is a ChestInventory; the cast fails otherwise.
        ChestInventory chest = (ChestInventory)world.getBlockTileEntity(x, y, z);
        for(int slot = 0; slot < chest.getSizeInventory(); slot++)
        {
            ItemStack stack = chest.getStackInSlot(slot);
            if(stack != null)
            {
                // One random point between 0.1 and 0.9 inside the block is picked per slot, and
                // every chunk from that slot spawns there.
                float offsetX = (random.nextFloat() * 0.8F) + 0.1F;
                float offsetY = (random.nextFloat() * 0.8F) + 0.1F;
                float offsetZ = (random.nextFloat() * 0.8F) + 0.1F;
                
                while(stack.stackSize > 0)
                {
                    // Chunks are 10 to 30 items, capped at what is left, and the stored stack
                    // itself is drained to zero. Example: 64 might split as 25, then 30, then the
                    // remaining 9.
                    int count = random.nextInt(21) + 10;
                    if(count > stack.stackSize)
                    {
                        count = stack.stackSize;
                    }
                    stack.stackSize -= count;
                    DamageSource droppedItem = new DamageSource(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(stack.itemID, count, stack.getItemDamage()));
                    float motionScale = 0.05F;
                    droppedItem.motionX = (float)random.nextGaussian() * motionScale;
                    // Each axis gets a Gaussian spread of scale 0.05, with 0.2 added upward.
                    droppedItem.motionY = (float)random.nextGaussian() * motionScale + 0.2F;
                    droppedItem.motionZ = (float)random.nextGaussian() * motionScale;
                    world.spawnEntity(droppedItem);
                }

            }
        }

        super.breakBlock(world, x, y, z);
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        LocalizationManager localization = LocalizationManager.getInstance();
        IInventory inventory = (ChestInventory)world.getBlockTileEntity(x, y, z);
        // A solid block above this chest or above any neighbouring chest stops it opening. True is
        // still returned, so the click counts as handled.
        if(world.isBlockSolid(x, y + 1, z))
        {
            return true;
        }
        if(world.getBlockId(x - 1, y, z) == blockID && world.isBlockSolid(x - 1, y + 1, z))
        {
            return true;
        }
        if(world.getBlockId(x + 1, y, z) == blockID && world.isBlockSolid(x + 1, y + 1, z))
        {
            return true;
        }
        if(world.getBlockId(x, y, z - 1) == blockID && world.isBlockSolid(x, y + 1, z - 1))
        {
            return true;
        }
        if(world.getBlockId(x, y, z + 1) == blockID && world.isBlockSolid(x, y + 1, z + 1))
        {
            return true;
        }
        // A neighbour at -x or -z goes first in the DoubleChest and one at +x or +z goes second.
        // Slot order therefore stays the same whichever half is clicked.
        if(world.getBlockId(x - 1, y, z) == blockID)
        {
            inventory = new DoubleChest(localization.translate("chest.large"), (ChestInventory)world.getBlockTileEntity(x - 1, y, z), inventory);
        }
        if(world.getBlockId(x + 1, y, z) == blockID)
        {
            inventory = new DoubleChest(localization.translate("chest.large"), inventory, (ChestInventory)world.getBlockTileEntity(x + 1, y, z));
        }
        if(world.getBlockId(x, y, z - 1) == blockID)
        {
            inventory = new DoubleChest(localization.translate("chest.large"), (ChestInventory)world.getBlockTileEntity(x, y, z - 1), inventory);
        }
        if(world.getBlockId(x, y, z + 1) == blockID)
        {
            inventory = new DoubleChest(localization.translate("chest.large"), inventory, (ChestInventory)world.getBlockTileEntity(x, y, z + 1));
        }
        // On the remote side the click is consumed without opening the screen.
        if(world.isRemote)
        {
            return true;
        } else
        {
            player.displayGUIChest(inventory);
            return true;
        }
    }

    @Override
    protected TileEntityContainer createNewTileEntity()
    {
        return new ChestInventory();
    }

    private Random random;
}
