// Stand-in for the game's dispenser container: the player's inventory beside the dispenser's.
package unnamed;

public class DispenserContainer extends Container {

    /**
     * No slots are added here.
     */
    public DispenserContainer(PlayerInventory playerInventory, TileEntityDispenser dispenser)
    {
    }
}
