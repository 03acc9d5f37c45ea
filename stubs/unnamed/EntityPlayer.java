// Stand-in for the game's client player: keeps what the mod's screens hand it, for the host to show.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EntityPlayer {

    public final PlayerInventory inventory = new PlayerInventory();
    public final List<String> chatSent = new ArrayList<String>();
    public int score;
    public int respawns;
    public IInventory openedChest;

    public void sendChatMessage(String message)
    {
        chatSent.add(message);
    }

    public void respawn()
    {
        respawns++;
    }

    public int getScore()
    {
        return score;
    }

    /**
     * This only records the inventory; the game opens a chest screen.
     */
    public void displayGUIChest(IInventory inventory)
    {
        openedChest = inventory;
    }
}
