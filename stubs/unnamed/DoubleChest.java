// Stand-in for the game's double chest: two inventories shown as one, the first one's slots first.
package unnamed;

public class DoubleChest implements IInventory {

    private final String name;
    private final IInventory first;
    private final IInventory second;

    public DoubleChest(String name, IInventory first, IInventory second)
    {
        this.name = name;
        this.first = first;
        this.second = second;
    }

    @Override
    public int getSizeInventory()
    {
        return first.getSizeInventory() + second.getSizeInventory();
    }

    @Override
    public ItemStack getStackInSlot(int slot)
    {
        int size = first.getSizeInventory();
        return slot < size ? first.getStackInSlot(slot) : second.getStackInSlot(slot - size);
    }

    public String getInvName()
    {
        return name;
    }
}
