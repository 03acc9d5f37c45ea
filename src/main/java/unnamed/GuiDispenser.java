/*
 * Shows a dispenser's slots with the player's inventory through a DispenserContainer, drawing
 * translated titles over the /gui/trap.png panel.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class GuiDispenser extends GuiContainer {

    public GuiDispenser(PlayerInventory playerInventory, TileEntityDispenser dispenser)
    {
        super(new DispenserContainer(playerInventory, dispenser));
    }

    @Override
    protected void drawGuiContainerForegroundLayer()
    {
    	LocalizationManager localization = LocalizationManager.getInstance();
        fontRenderer.drawString(localization.translate("tile.dispenser.name"), 60, 6, 0x404040);
        // The inventory label sits 94 pixels above the panel's bottom edge, since (ySize - 96) + 2
        // is ySize - 94.
        fontRenderer.drawString(localization.translate("key.inventory"), 8, (ySize - 96) + 2, 0x404040);
    }

    @Override
    protected void drawGuiContainerBackgroundLayer(float partialTicks)
    {
        int texture = mc.renderEngine.getTexture("/gui/trap.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.renderEngine.bindTexture(texture);
        // Centres the xSize by ySize panel on the screen.
        drawTexturedModalRect((width - xSize) / 2, (height - ySize) / 2, 0, 0, xSize, ySize);
    }
}
