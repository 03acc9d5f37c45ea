// Stand-in for the game's block entity: its world and position, the block there and its metadata.
package unnamed;

public class TileEntityContainer {

    public World world;
    public int x;
    public int y;
    public int z;
    public boolean dirty;

    public Block getBlockType()
    {
        return BlockRegistry.blocks[world.getBlockId(x, y, z)];
    }

    public int getBlockMetadata()
    {
        return world.getBlockMetadata(x, y, z);
    }

    /** Marks the entity changed, for the game to save. */
    public void markDirty()
    {
        dirty = true;
    }
}
