package unnamed;

import java.util.Random;

/**
 * Chest that pairs with one adjacent chest into a double chest and picks its front face from
 * opaque neighbours.
 */
public class BlockChest extends Block {

    protected BlockChest(int i)
    {
        super(i, Material.wood);
        random = new Random();
        // Texture 26 is the side; 25 is top and bottom, 27 the single front, and offsets +16/+32
        // with -1 give the double halves.
        blockIndexInTexture = 26;
    }

    @Override
    public int getBlockTexture(IBlockAccess iblockaccess, int i, int j, int k, int l)
    {
        if(l == 1)
        {
            return blockIndexInTexture - 1;
        }
        if(l == 0)
        {
            return blockIndexInTexture - 1;
        }
        int i1 = iblockaccess.getBlockId(i, j, k - 1);
        int j1 = iblockaccess.getBlockId(i, j, k + 1);
        int k1 = iblockaccess.getBlockId(i - 1, j, k);
        int l1 = iblockaccess.getBlockId(i + 1, j, k);
        if(i1 != blockID && j1 != blockID)
        {
            if(k1 != blockID && l1 != blockID)
            {
                // single chest: the front faces away from the opaque side
                byte byte0 = 3;
                // Later checks override earlier ones, so an opaque x-axis neighbour decides over
                // the z axis; with no opaque side the front is face 3.
                if(BlockRegistry.opaque[i1] && !BlockRegistry.opaque[j1])
                {
                    byte0 = 3;
                }
                if(BlockRegistry.opaque[j1] && !BlockRegistry.opaque[i1])
                {
                    byte0 = 2;
                }
                if(BlockRegistry.opaque[k1] && !BlockRegistry.opaque[l1])
                {
                    byte0 = 5;
                }
                if(BlockRegistry.opaque[l1] && !BlockRegistry.opaque[k1])
                {
                    byte0 = 4;
                }
                if(l != byte0)
                {
                    return blockIndexInTexture;
                } else
                {
                    return blockIndexInTexture + 1;
                }
            }
            // double chest along the x axis
            if(l == 4 || l == 5)
            {
                return blockIndexInTexture;
            }
            // i2 picks the texture half: -1 when this is the +x half. Face 3 is seen from the
            // other side, so -1 - i2 swaps 0 and -1.
            int i2 = 0;
            if(k1 == blockID)
            {
                i2 = -1;
            }
            // j2 and k2 are the partner's -z and +z neighbours, so opacity next to either half
            // decides the front.
            int j2 = iblockaccess.getBlockId(k1 != blockID ? i + 1 : i - 1, j, k - 1);
            int k2 = iblockaccess.getBlockId(k1 != blockID ? i + 1 : i - 1, j, k + 1);
            if(l == 3)
            {
                i2 = -1 - i2;
            }
            byte byte0 = 3;
            if((BlockRegistry.opaque[i1] || BlockRegistry.opaque[j2]) && !BlockRegistry.opaque[j1] && !BlockRegistry.opaque[k2])
            {
                byte0 = 3;
            }
            if((BlockRegistry.opaque[j1] || BlockRegistry.opaque[k2]) && !BlockRegistry.opaque[i1] && !BlockRegistry.opaque[j2])
            {
                byte0 = 2;
            }
            // +16 on the front, +32 on the other long face; with 26 the front halves are 41/42,
            // the others 57/58.
            if(l != byte0)
                return (blockIndexInTexture + 32) + i2;
            else
                return (blockIndexInTexture + 16) + i2;
        }
        // double chest along the z axis
        if(l == 2 || l == 3)
        {
            return blockIndexInTexture;
        }
        int i2 = 0;
        if(i1 == blockID)
        {
            i2 = -1;
        }
        int j2 = iblockaccess.getBlockId(i - 1, j, i1 != blockID ? k + 1 : k - 1);
        int k2 = iblockaccess.getBlockId(i + 1, j, i1 != blockID ? k + 1 : k - 1);
        // Face 4 is seen from the other side, so the halves swap.
        if(l == 4)
        {
            i2 = -1 - i2;
        }
        byte byte0 = 5;
        if((BlockRegistry.opaque[k1] || BlockRegistry.opaque[j2]) && !BlockRegistry.opaque[l1] && !BlockRegistry.opaque[k2])
        {
            byte0 = 5;
        }
        if((BlockRegistry.opaque[l1] || BlockRegistry.opaque[k2]) && !BlockRegistry.opaque[k1] && !BlockRegistry.opaque[j2])
        {
            byte0 = 4;
        }
        if(l != byte0)
            return (blockIndexInTexture + 32) + i2;
        else
            return (blockIndexInTexture + 16) + i2;
    }

    @Override
    public int getBlockTextureFromSide(int i)
    {
        if(i == 1)
        {
            return blockIndexInTexture - 1;
        }
        if(i == 0)
        {
            return blockIndexInTexture - 1;
        }
        if(i == 3)
        {
            return blockIndexInTexture + 1;
        } else
        {
            return blockIndexInTexture;
        }
    }

    /**
     * Allows at most one neighbouring chest, and that one must not already have a partner, so a
     * group never exceeds two.
     */
    @Override
    public boolean canPlaceBlockAt(World world, int i, int j, int k)
    {
        int l = 0;
        if(world.getBlockId(i - 1, j, k) == blockID)
        {
            l++;
        }
        if(world.getBlockId(i + 1, j, k) == blockID)
        {
            l++;
        }
        if(world.getBlockId(i, j, k - 1) == blockID)
        {
            l++;
        }
        if(world.getBlockId(i, j, k + 1) == blockID)
        {
            l++;
        }
        if(l > 1)
        {
            return false;
        }
        if(hasAdjacentChest(world, i - 1, j, k))
        {
            return false;
        }
        if(hasAdjacentChest(world, i + 1, j, k))
        {
            return false;
        }
        if(hasAdjacentChest(world, i, j, k - 1))
        {
            return false;
        }
        return !hasAdjacentChest(world, i, j, k + 1);
    }

    /**
     * True when (i,j,k) is a chest already touching another chest.
     */
    private boolean hasAdjacentChest(World world, int i, int j, int k)
    {
        if(world.getBlockId(i, j, k) != blockID)
        {
            return false;
        }
        if(world.getBlockId(i - 1, j, k) == blockID)
        {
            return true;
        }
        if(world.getBlockId(i + 1, j, k) == blockID)
        {
            return true;
        }
        if(world.getBlockId(i, j, k - 1) == blockID)
        {
            return true;
        }
        return world.getBlockId(i, j, k + 1) == blockID;
    }

    @Override
    public void breakBlock(World world, int i, int j, int k)
    {
        ChestInventory chestinventory = (ChestInventory)world.getBlockTileEntity(i, j, k);
        for(int l = 0; l < chestinventory.getSizeInventory(); l++)
        {
            ItemStack itemstack = chestinventory.getStackInSlot(l);
            if(itemstack != null)
            {
                // Each slot drops from one random point within 0.1 to 0.9 of the block.
                float f = (random.nextFloat() * 0.8F) + 0.1F;
                float f1 = (random.nextFloat() * 0.8F) + 0.1F;
                float f2 = (random.nextFloat() * 0.8F) + 0.1F;
                
                while(itemstack.stackSize > 0)
                {
                    // Pieces of 10 to 30 items, the last taking the remainder: 64 might drop as
                    // 25, 30, 9. The slot's stack ends at size 0.
                    int i1 = random.nextInt(21) + 10;
                    if(i1 > itemstack.stackSize)
                    {
                        i1 = itemstack.stackSize;
                    }
                    itemstack.stackSize -= i1;
                    DamageSource damagesource = new DamageSource(world, i + f, j + f1, k + f2, new ItemStack(itemstack.itemID, i1, itemstack.getItemDamage()));
                    float f3 = 0.05F;
                    damagesource.motionX = (float)random.nextGaussian() * f3;
                    damagesource.motionY = (float)random.nextGaussian() * f3 + 0.2F;
                    damagesource.motionZ = (float)random.nextGaussian() * f3;
                    world.spawnEntity(damagesource);
                }

            }
        }

        super.breakBlock(world, i, j, k);
    }

    @Override
    public boolean onBlockActivated(World world, int i, int j, int k, EntityPlayer entityplayer)
    {
        LocalizationManager localizationmanager = LocalizationManager.getInstance();
        IInventory obj = (ChestInventory)world.getBlockTileEntity(i, j, k);
        // A solid block above this chest or its partner blocks opening, yet true still reports the
        // click as handled.
        if(world.isBlockSolid(i, j + 1, k))
        {
            return true;
        }
        if(world.getBlockId(i - 1, j, k) == blockID && world.isBlockSolid(i - 1, j + 1, k))
        {
            return true;
        }
        if(world.getBlockId(i + 1, j, k) == blockID && world.isBlockSolid(i + 1, j + 1, k))
        {
            return true;
        }
        if(world.getBlockId(i, j, k - 1) == blockID && world.isBlockSolid(i, j + 1, k - 1))
        {
            return true;
        }
        if(world.getBlockId(i, j, k + 1) == blockID && world.isBlockSolid(i, j + 1, k + 1))
        {
            return true;
        }
        // The -x or -z chest is always the first inventory of the pair, so slot order does not
        // depend on which half is clicked.
        if(world.getBlockId(i - 1, j, k) == blockID)
        {
            obj = new DoubleChest(localizationmanager.translate("chest.large"), (ChestInventory)world.getBlockTileEntity(i - 1, j, k), obj);
        }
        if(world.getBlockId(i + 1, j, k) == blockID)
        {
            obj = new DoubleChest(localizationmanager.translate("chest.large"), obj, (ChestInventory)world.getBlockTileEntity(i + 1, j, k));
        }
        if(world.getBlockId(i, j, k - 1) == blockID)
        {
            obj = new DoubleChest(localizationmanager.translate("chest.large"), (ChestInventory)world.getBlockTileEntity(i, j, k - 1), obj);
        }
        if(world.getBlockId(i, j, k + 1) == blockID)
        {
            obj = new DoubleChest(localizationmanager.translate("chest.large"), obj, (ChestInventory)world.getBlockTileEntity(i, j, k + 1));
        }
        // Only the non-remote side opens the chest GUI.
        if(world.isRemote)
        {
            return true;
        } else
        {
            entityplayer.displayGUIChest(obj);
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
