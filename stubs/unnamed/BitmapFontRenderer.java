// Stand-in for the game's font: every character is 6 pixels wide and no glyph is drawn; the
// strings asked for in the current frame are kept so that the host can print them.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BitmapFontRenderer {

    public final List<String> drawnThisFrame = new ArrayList<String>();

    public int getStringWidth(String s)
    {
        return s == null ? 0 : s.length() * 6;
    }

    public void drawString(String s, int x, int y, int color)
    {
        drawnThisFrame.add(s);
    }
}
