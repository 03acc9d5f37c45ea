// Stand-in for the game's button: a 200 x 20 box with a label.
package unnamed;

public class ScreenButton extends Gui {

    public int id;
    public int x;
    public int y;
    public String displayString;
    public boolean enabled = true;

    public ScreenButton(int id, int x, int y, String displayString)
    {
        this.id = id;
        this.x = x;
        this.y = y;
        this.displayString = displayString;
    }

    boolean contains(int px, int py)
    {
        return px >= x && py >= y && px < x + 200 && py < y + 20;
    }

    void drawButton(BitmapFontRenderer font, int mouseX, int mouseY)
    {
        drawRect(x, y, x + 200, y + 20, !enabled ? 0xff303030 : contains(mouseX, mouseY) ? 0xff7080c0 : 0xff606060);
        drawCenteredString(font, displayString, x + 100, y + 6, enabled ? 0xe0e0e0 : 0xa0a0a0);
    }
}
