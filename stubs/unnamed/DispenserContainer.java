// Stand-in for the game's dispenser container: the player's inventory beside the dispenser's.
package unnamed;

public class DispenserContainer extends Container {

    public final PlayerInventory playerInventory;
    public final TileEntityDispenser dispenser;

    public DispenserContainer(PlayerInventory playerInventory, TileEntityDispenser dispenser)
    {
        this.playerInventory = playerInventory;
        this.dispenser = dispenser;
    }
}
