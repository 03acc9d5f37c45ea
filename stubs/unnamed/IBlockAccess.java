// Stand-in for the game's read access to blocks.
package unnamed;

public interface IBlockAccess {

    int getBlockId(int x, int y, int z);
}
