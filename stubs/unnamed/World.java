// Stand-in for the game's world: block ids and metadata, tile entities and spawned entities, kept
// in maps by position; 0 is air.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class World implements IBlockAccess {

    public final boolean isRemote;
    public final List<DamageSource> entities = new ArrayList<DamageSource>();
    private final Map<String, int[]> blocks = new HashMap<String, int[]>();
    private final Map<String, TileEntityContainer> tileEntities = new HashMap<String, TileEntityContainer>();

    public World(boolean isRemote)
    {
        this.isRemote = isRemote;
    }

    private static String key(int x, int y, int z)
    {
        return x + "," + y + "," + z;
    }

    @Override
    public int getBlockId(int x, int y, int z)
    {
        int[] block = blocks.get(key(x, y, z));
        return block == null ? 0 : block[0];
    }

    public int getBlockMetadata(int x, int y, int z)
    {
        int[] block = blocks.get(key(x, y, z));
        return block == null ? 0 : block[1];
    }

    /** Sets a block as the game does: the old block is broken first, the new one is then added. */
    public void setBlockAndMetadata(int x, int y, int z, int id, int metadata)
    {
        int old = getBlockId(x, y, z);
        if (old != 0)
        {
            BlockRegistry.blocks[old].breakBlock(this, x, y, z);
        }
        blocks.put(key(x, y, z), new int[] {id, metadata});
        if (id != 0)
        {
            BlockRegistry.blocks[id].onBlockAdded(this, x, y, z);
        }
    }

    public boolean isBlockSolid(int x, int y, int z)
    {
        return BlockRegistry.opaque[getBlockId(x, y, z)];
    }

    public TileEntityContainer getBlockTileEntity(int x, int y, int z)
    {
        return tileEntities.get(key(x, y, z));
    }

    public void setBlockTileEntity(int x, int y, int z, TileEntityContainer tileEntity)
    {
        tileEntity.world = this;
        tileEntity.x = x;
        tileEntity.y = y;
        tileEntity.z = z;
        tileEntities.put(key(x, y, z), tileEntity);
    }

    public void removeBlockTileEntity(int x, int y, int z)
    {
        tileEntities.remove(key(x, y, z));
    }

    public void spawnEntity(DamageSource entity)
    {
        entities.add(entity);
    }
}
