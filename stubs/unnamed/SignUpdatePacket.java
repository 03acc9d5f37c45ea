// Stand-in for the game's sign update packet: a sign's position and a copy of its lines.
package unnamed;

import java.util.Arrays;

public class SignUpdatePacket {

    public final int x;
    public final int y;
    public final int z;
    public final String[] lines;

    public SignUpdatePacket(int x, int y, int z, String[] lines)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.lines = lines.clone();
    }

    @Override
    public String toString()
    {
        return "SignUpdatePacket(" + x + ", " + y + ", " + z + ", " + Arrays.toString(lines) + ")";
    }
}
