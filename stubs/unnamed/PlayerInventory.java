// Stand-in for the game's player inventory.
package unnamed;

public class PlayerInventory {
}
