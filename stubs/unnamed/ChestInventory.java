// Stand-in for the game's chest block entity: 27 slots.
package unnamed;

public class ChestInventory extends TileEntityContainer implements IInventory {

    private final ItemStack[] slots = new ItemStack[27];

    @Override
    public int getSizeInventory()
    {
        return slots.length;
    }

    @Override
    public ItemStack getStackInSlot(int slot)
    {
        return slots[slot];
    }

    public void setInventorySlotContents(int slot, ItemStack stack)
    {
        slots[slot] = stack;
    }
}
