// Stand-in for the game's server connection: packets added to the send queue are kept, not sent.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NetClientHandler {

    public final List<Object> sendQueue = new ArrayList<Object>();

    public void addToSendQueue(Object packet)
    {
        sendQueue.add(packet);
    }
}
