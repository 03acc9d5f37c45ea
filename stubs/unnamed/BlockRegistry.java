// Stand-in for the game's block registration: which ids are opaque, and the blocks that the mod's
// code and the host use.
package unnamed;

public class BlockRegistry {

    public static final Block[] blocks = new Block[256];
    public static final boolean[] opaque = new boolean[256];

    public static final Block stone = new Block(1, Material.rock);
    public static final Block chest = new BlockChest(54);
    public static final Block signPost = new Block(63, Material.wood);

    static
    {
        opaque[stone.blockID] = true;
    }
}
