// Stand-in for the game's screen base: the host sets it up with setWorldAndResolution and hands it
// LWJGL's keyboard and mouse events one at a time.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {

    protected Minecraft mc;
    public int width;
    public int height;
    protected BitmapFontRenderer fontRenderer;
    protected List<ScreenButton> buttonList = new ArrayList<ScreenButton>();

    public void setWorldAndResolution(Minecraft mc, int width, int height)
    {
        this.mc = mc;
        this.fontRenderer = mc.fontRenderer;
        this.width = width;
        this.height = height;
        buttonList.clear();
        initGui();
    }

    public void initGui()
    {
    }

    public void onGuiClosed()
    {
    }

    public void updateScreen()
    {
    }

    public boolean doesGuiPauseGame()
    {
        return true;
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        for (ScreenButton button : buttonList)
        {
            button.drawButton(fontRenderer, mouseX, mouseY);
        }
    }

    public void drawDefaultBackground()
    {
        drawGradientRect(0, 0, width, height, 0xc0101010, 0xd0101010);
    }

    protected void keyTyped(char typedChar, int keyCode)
    {
        if (keyCode == Keyboard.KEY_ESCAPE)
        {
            // The game's screen also calls setIngameFocus after closing.
            mc.displayGuiScreen(null);
        }
    }

    protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        if (mouseButton != 0)
        {
            return;
        }
        for (ScreenButton b : new ArrayList<ScreenButton>(buttonList))
        {
            if (b.enabled && b.contains(mouseX, mouseY))
            {
                actionPerformed(b);
            }
        }
    }

    protected void actionPerformed(ScreenButton button)
    {
    }

    /** Hands the current keyboard event to keyTyped; returns whether it was a key press. */
    public boolean handleKeyboardInput()
    {
        // The game's method returns nothing; the boolean here tells the host's loop whether to run
        // its hook.
        if (!Keyboard.getEventKeyState())
        {
            return false;
        }
        keyTyped(Keyboard.getEventCharacter(), Keyboard.getEventKey());
        return true;
    }

    /** Hands the current mouse event, in screen coordinates, to mouseClicked; returns whether it was a press. */
    public boolean handleMouseInput()
    {
        if (Mouse.getEventButton() < 0 || !Mouse.getEventButtonState())
        {
            return false;
        }
        int x = Mouse.getEventX() * width / mc.displayWidth;
        int y = height - Mouse.getEventY() * height / mc.displayHeight - 1;
        mouseClicked(x, y, Mouse.getEventButton());
        return true;
    }
}
