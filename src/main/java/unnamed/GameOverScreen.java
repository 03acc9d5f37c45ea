/*
 * Shows the death screen with the player's score and two buttons. Button 1 respawns the player and
 * closes the screen; button 2 clears the world and opens the main menu.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class GameOverScreen extends GuiScreen {

    public GameOverScreen()
    {
    }

    @Override
    public void initGui()
    {
        buttonList.clear();
        buttonList.add(new ScreenButton(1, width / 2 - 100, height / 4 + 72, localization.translate("guiGameOver.respawn")));
        buttonList.add(new ScreenButton(2, width / 2 - 100, height / 4 + 96, localization.translate("guiGameOver.title")));
        // The second button, id 2, is disabled whenever mc.netClientHandler is null.
        if(mc.netClientHandler == null)
        {
            ((ScreenButton)buttonList.get(1)).enabled = false;
        }
    }

    /**
     * Ignores every key, so the screen closes only through its buttons.
     */
    @Override
    protected void keyTyped(char typedChar, int keyCode)
    {
    }

    @Override
    protected void actionPerformed(ScreenButton button)
    {
        if(button.id == 1)
        {
            mc.thePlayer.respawn();
            mc.displayGuiScreen(null);
        }
        if(button.id == 2)
        {
            mc.setWorld(null);
            mc.displayGuiScreen(new MainMenuScreen());
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        drawGradientRect(0, 0, width, height, 0x60500000, 0xa0803030);
        GL11.glPushMatrix();
        GL11.glScalef(2.0F, 2.0F, 2.0F);
        // Text drawn under the 2x scale uses halved coordinates: x is width / 4, and y 30 lands at
        // 60 on screen.
        drawCenteredString(fontRenderer, localization.translate("guiGameOver.gameOver"), width / 2 / 2, 30, 0xffffff);
        GL11.glPopMatrix();
        drawCenteredString(fontRenderer, localization.translate("guiGameOver.score") + mc.thePlayer.getScore(), width / 2, 100, 0xffffff);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean doesGuiPauseGame()
    {
        return false;
    }

    /**
     * Set when the screen is constructed, before initGui reads it.
     */
    LocalizationManager localization = LocalizationManager.getInstance();
}
