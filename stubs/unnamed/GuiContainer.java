// Stand-in for the game's inventory screen base: a 176 x 166 panel drawn as a background layer,
// then a foreground layer placed at the panel's corner.
package unnamed;

import org.lwjgl.opengl.GL11;

public abstract class GuiContainer extends GuiScreen {

    protected int xSize = 176;
    protected int ySize = 166;

    /**
     * The container is ignored here; the game's screen keeps it as inventorySlots and draws its
     * slots.
     */
    public GuiContainer(Container container)
    {
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        drawDefaultBackground();
        drawGuiContainerBackgroundLayer(partialTicks);
        GL11.glPushMatrix();
        GL11.glTranslatef((width - xSize) / 2, (height - ySize) / 2, 0F);
        drawGuiContainerForegroundLayer();
        GL11.glPopMatrix();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    protected abstract void drawGuiContainerForegroundLayer();

    protected abstract void drawGuiContainerBackgroundLayer(float partialTicks);
}
