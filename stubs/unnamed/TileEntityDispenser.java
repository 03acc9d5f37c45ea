// Stand-in for the game's dispenser block entity.
package unnamed;

public class TileEntityDispenser extends TileEntityContainer {
}
