// Stand-in for the game's sign renderer: draws the sign's four lines through the host's font, the
// line being edited between "> " and " <".
package unnamed;

public class SignRenderer {

    public static final SignRenderer instance = new SignRenderer();
    public BitmapFontRenderer fontRenderer;

    public void renderTileEntityAt(SignTileEntity sign, double x, double y, double z, float partialTicks)
    {
        for (int i = 0; i < sign.lines.length; i++)
        {
            String line = i == sign.lineBeingEdited ? "> " + sign.lines[i] + " <" : sign.lines[i];
            fontRenderer.drawString(line, -fontRenderer.getStringWidth(line) / 2, i * 10 - 20, 0);
        }
    }
}
