package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class GuiEditSign extends GuiScreen
{
    protected String title = LocalizationManager.getInstance().translate("sign.edit");
    private SignTileEntity sign;
    private int ticks;
    private int editLine;
    
    public GuiEditSign(SignTileEntity sign)
    {
        // If the translation comes back as the bare key, fall back to the English title.
        if (this.title.equals("sign.edit"))
        {
            this.title = "Edit sign message:";
        }
        
        this.editLine = 0;
        this.sign = sign;
        this.signInput = new ExtendedInput();
    }

    /**
     * Set world and resolution
     */
    @Override
    public void setWorldAndResolution(Minecraft minecraft, int width, int height)
    {
        super.setWorldAndResolution(minecraft, width, height);
        signInput.setRendererAndResolution(fontRenderer, width, height);
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void initGui()
    {
        buttonList.clear();
        Keyboard.enableRepeatEvents(true);
        LocalizationManager localization = LocalizationManager.getInstance();
        buttonList.add(new ScreenButton(0, width / 2 - 100, height / 4 + 120, localization.translate("gui.done")));
    }

    /**
     * Called when the screen is unloaded. Disables keyboard repeat events and,
     * on a remote world, sends the edited sign text to the server.
     */
    @Override
    public void onGuiClosed()
    {
        Keyboard.enableRepeatEvents(false);

        if (mc.theWorld.isRemote)
        {
            mc.getSendQueue().addToSendQueue(new SignUpdatePacket(sign.x, sign.y, sign.z, sign.lines));
        }
    }

    /**
     * Called from the main game loop to update the screen.
     */
    @Override
    public void updateScreen()
    {
        ticks++;
    }

    /**
     * Fired when a control is clicked. This is the equivalent of
     * ActionListener.actionPerformed(ActionEvent e).
     */
    @Override
    protected void actionPerformed(ScreenButton button)
    {
        if (!button.enabled)
        {
            return;
        }

        if (button.id == 0)
        {
            sign.markDirty();
            mc.displayGuiScreen(null);
        }
    }

    /**
     * Fired when a key is typed. This is the equivalent of
     * KeyListener.keyTyped(KeyEvent e).
     */
    @Override
    protected void keyTyped(char typedChar, int keyCode)
    {
        // handle arrow keys
        if (keyCode == Keyboard.KEY_UP)
        {
            // Subtraction binds tighter than &, so this is (editLine - 1) & 3. It wraps line 0
            // round to 3, since -1 & 3 == 3, which keeps editLine in 0..3.
            editLine = editLine - 1 & 3;
            return;
        }

        if (keyCode == Keyboard.KEY_DOWN || keyCode == Keyboard.KEY_RETURN)
        {
            // 3 + 1 & 3 == 0, so moving down from the last line wraps to the first.
            editLine = editLine + 1 & 3;
            return;
        }

        sign.lines[editLine] = signInput.handleInput(typedChar, keyCode, sign.lines[editLine]);

        // limit to 15 characters
        if (15 < sign.lines[editLine].length())
        {
            sign.lines[editLine] = sign.lines[editLine].substring(0, 15);
        }

        if (signInput.CursorNeedsReset())
        {
            ticks = 0;
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        drawDefaultBackground();
        drawCenteredString(fontRenderer, title, width / 2, 40, 16777215);
        GL11.glPushMatrix();
        GL11.glTranslatef(width / 2, height / 2, 50F);
        float size = 93.75F;
        GL11.glScalef(-size, -size, -size);
        GL11.glRotatef(180F, 0.0F, 1.0F, 0.0F);

        if (sign.getBlockType() == BlockRegistry.signPost)
        {
            // Post metadata 0..15 gives 16 steps of 22.5 degrees, so metadata 4 gives 90 degrees.
            float rotation = (sign.getBlockMetadata() * 360) / 16F;
            GL11.glRotatef(rotation, 0.0F, 1.0F, 0.0F);
            GL11.glTranslatef(0.0F, 0.3125F, 0.0F);
        }
        else
        {
            int blockSide = sign.getBlockMetadata();
            float rotation = 0.0F;

            // Any other wall metadata, such as 3, keeps rotation at 0.
            if (blockSide == 2)
            {
                rotation = 180F;
            }

            if (blockSide == 4)
            {
                rotation = 90F;
            }

            if (blockSide == 5)
            {
                rotation = -90F;
            }

            GL11.glRotatef(rotation, 0.0F, 1.0F, 0.0F);
            GL11.glTranslatef(0.0F, 0.3125F, 0.0F);
        }

        // The cursor line is flagged for 6 ticks and left unflagged for the next 6, so it blinks.
        // Setting ticks to 0 in keyTyped restarts it in the visible phase.
        if (ticks / 6 % 2 == 0)
        {
            sign.lineBeingEdited = editLine;
        }

        SignRenderer.instance.renderTileEntityAt(sign, -0.5D, -0.75D, -0.5D, 0.0F);
        // Clear the flag straight after this render so no later render of the sign shows the edit
        // cursor.
        sign.lineBeingEdited = -1;
        GL11.glPopMatrix();
        signInput.renderIndicator();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
    
    private static final String textureName = ResourceConstants.texturePath;
    private ExtendedInput signInput;
    
}
