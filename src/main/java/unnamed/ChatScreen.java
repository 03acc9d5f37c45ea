/*
 * Runs a one-line chat prompt. Every key except Escape and Enter goes through ExtendedInput, which
 * returns the new text, and the result is cut to 100 characters. Enter sends the trimmed text as a
 * command when mc.processCommand accepts it, or as chat otherwise, then closes the screen.
 * setWorldAndResolution must run before drawing, since it hands the font renderer and screen size
 * to ExtendedInput.
 */
package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public class ChatScreen extends GuiScreen {

    public ChatScreen()
    {
        message = "";
        cursorCounter = 0;
        extendedInput = new ExtendedInput();
    }
    
    @Override
    public void setWorldAndResolution(Minecraft mc, int width, int height)
    {
        super.setWorldAndResolution(mc, width, height);
        extendedInput.setRendererAndResolution(fontRenderer, width, height);
    }

    @Override
    public void initGui()
    {
        Keyboard.enableRepeatEvents(true);
    }

    @Override
    public void onGuiClosed()
    {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    public void updateScreen()
    {
    	cursorCounter++;
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode)
    {
        if(keyCode == Keyboard.KEY_ESCAPE)
        {
            mc.displayGuiScreen(null);
            return;
        }

        if(keyCode == Keyboard.KEY_RETURN)
        {
            // Blank or whitespace-only input is not sent, but Enter still closes the screen.
            if(message.trim().length() > 0)
            {
                String text = message.trim();
                if(!mc.processCommand(text))
                {
                    mc.thePlayer.sendChatMessage(text);
                }
            }
            mc.displayGuiScreen(null);
            return;
        } else
        {
        	
        	message = extendedInput.handleInput(typedChar, keyCode, message);
        	if (100 < message.length()) message = message.substring(0, 100);
        	
        	// Zeroing the counter shows the cursor at once, for example right after a language
        	// toggle.
        	if (extendedInput.CursorNeedsReset()) cursorCounter = 0;
            return;
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        drawRect(2, height - 14, width - 2, height - 2, 0x80000000);
        // The cursor shows while cursorCounter / 6 is even: it is visible for counts 0 to 5 and
        // hidden for 6 to 11.
        drawString(fontRenderer, "> " + message + (cursorCounter / 6 % 2 != 0 ? "" : extendedInput.getCursor()), 4, height - 12, 0xe0e0e0);
        
        extendedInput.renderIndicator();
        
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        // A left click appends the session username, with a space before it unless the text is
        // empty or already ends in one, then reapplies the 100-character cap.
        if(mouseButton == 0 && mc.session.username != null)
        {
            if(message.length() > 0 && !message.endsWith(" "))
            {
                message += " ";
            }
            message += mc.session.username;
            if(message.length() > 100)
            {
                message = message.substring(0, 100);
            }
        }
        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    protected String message;
    private int cursorCounter;
    private static final String allowedChars = ResourceConstants.allowedChars;
    private ExtendedInput extendedInput;
}
