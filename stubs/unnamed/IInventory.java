// Stand-in for the game's inventory type.
package unnamed;

public interface IInventory {

    int getSizeInventory();

    ItemStack getStackInSlot(int slot);
}
