// Stand-in for the game's Gui: plain GL11 quads for the mod's screens to draw with.
package unnamed;

import org.lwjgl.opengl.GL11;

public class Gui {

    protected void drawRect(int x1, int y1, int x2, int y2, int color)
    {
        drawGradientRect(x1, y1, x2, y2, color, color);
    }

    protected void drawGradientRect(int x1, int y1, int x2, int y2, int topColor, int bottomColor)
    {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glBegin(GL11.GL_QUADS);
        color(topColor);
        GL11.glVertex2f(x2, y1);
        GL11.glVertex2f(x1, y1);
        color(bottomColor);
        GL11.glVertex2f(x1, y2);
        GL11.glVertex2f(x2, y2);
        GL11.glEnd();
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    private static void color(int argb)
    {
        GL11.glColor4ub((byte)(argb >> 16), (byte)(argb >> 8), (byte)argb, (byte)(argb >>> 24));
    }

    /** Draws the w x h part at (u, v) of the bound 256 x 256 texture at (x, y). */
    protected void drawTexturedModalRect(int x, int y, int u, int v, int w, int h)
    {
        float f = 1 / 256F;
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u * f, (v + h) * f);
        GL11.glVertex2f(x, y + h);
        GL11.glTexCoord2f((u + w) * f, (v + h) * f);
        GL11.glVertex2f(x + w, y + h);
        GL11.glTexCoord2f((u + w) * f, v * f);
        GL11.glVertex2f(x + w, y);
        GL11.glTexCoord2f(u * f, v * f);
        GL11.glVertex2f(x, y);
        GL11.glEnd();
    }

    /**
     * The game's Gui draws this with a shadow; here it goes to the plain drawString.
     */
    protected void drawString(BitmapFontRenderer font, String s, int x, int y, int color)
    {
        font.drawString(s, x, y, color);
    }

    protected void drawCenteredString(BitmapFontRenderer font, String s, int x, int y, int color)
    {
        font.drawString(s, x - font.getStringWidth(s) / 2, y, color);
    }
}
