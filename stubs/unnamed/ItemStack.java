// Stand-in for the game's item stack.
package unnamed;

public class ItemStack {

    public int itemID;
    public int stackSize;
    private int itemDamage;

    public ItemStack(int itemID, int stackSize, int itemDamage)
    {
        this.itemID = itemID;
        this.stackSize = stackSize;
        this.itemDamage = itemDamage;
    }

    public int getItemDamage()
    {
        return itemDamage;
    }
}
