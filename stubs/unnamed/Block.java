// Stand-in for the game's block base: its id, texture index and the default behaviour of the
// methods that blocks override. A new block registers itself in BlockRegistry.blocks.
package unnamed;

public class Block {

    public final int blockID;
    protected int blockIndexInTexture;

    protected Block(int id, Material material)
    {
        // The material is dropped and an id that is already taken is overwritten; the game's Block
        // keeps the material and throws on a taken id.
        this.blockID = id;
        BlockRegistry.blocks[id] = this;
    }

    public int getBlockTexture(IBlockAccess world, int x, int y, int z, int side)
    {
        return getBlockTextureFromSide(side);
    }

    public int getBlockTextureFromSide(int side)
    {
        return blockIndexInTexture;
    }

    public boolean canPlaceBlockAt(World world, int x, int y, int z)
    {
        return world.getBlockId(x, y, z) == 0;
    }

    /** Called by the world once the block is set: a block with a tile entity gets a new one. */
    public void onBlockAdded(World world, int x, int y, int z)
    {
        TileEntityContainer tileEntity = createNewTileEntity();
        if (tileEntity != null)
        {
            world.setBlockTileEntity(x, y, z, tileEntity);
        }
    }

    /** Called by the world before the block is replaced: its tile entity goes. */
    public void breakBlock(World world, int x, int y, int z)
    {
        world.removeBlockTileEntity(x, y, z);
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        return false;
    }

    protected TileEntityContainer createNewTileEntity()
    {
        return null;
    }
}
