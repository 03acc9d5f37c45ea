/*
 * Tests of GameOverScreen, plus the labels of the dispenser screen, each on its own Minecraft.
 * open() shows a GameOverScreen over a local or a remote world, and clickButton presses its
 * buttons through Host. The checks read the player's respawns, theWorld and currentScreen.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class GameOverScreenTest {

    private static Minecraft open(boolean remote) throws Exception
    {
        Minecraft mc = new Minecraft(remote);
        mc.displayGuiScreen(new GameOverScreen());
        return mc;
    }

    /** Clicks the middle of a button: Respawn sits a quarter down plus 72, Title 24 below it. */
    private static void clickButton(Minecraft mc, int row) throws Exception
    {
        // The GUI is 427 x 240, so row 0 is clicked at (213, 142) and row 1 at (213, 166), each 10
        // below the button's top.
        Host.click(mc, mc.currentScreen.width / 2, mc.currentScreen.height / 4 + 82 + 24 * row);
    }

    @Test
    void respawnRespawnsThePlayerAndCloses() throws Exception
    {
        Minecraft mc = open(false);
        mc.thePlayer.score = 7;
        assertTrue(Host.draw(mc).contains("Score: 7"));
        clickButton(mc, 0);
        assertEquals(1, mc.thePlayer.respawns);
        assertNull(mc.currentScreen);
    }

    @Test
    void titleLeavesTheWorldOnlyWithAServerConnection() throws Exception
    {
        // In a local world, Title does nothing and the same screen object stays open.
        Minecraft mc = open(false);
        GuiScreen screen = mc.currentScreen;
        clickButton(mc, 1);
        assertSame(screen, mc.currentScreen);

        // In a remote world, Title drops the world and shows MainMenuScreen.
        mc = open(true);
        clickButton(mc, 1);
        assertNull(mc.theWorld);
        assertTrue(mc.currentScreen instanceof MainMenuScreen);
    }

    @Test
    void keysAreIgnored() throws Exception
    {
        Minecraft mc = open(false);
        GuiScreen screen = mc.currentScreen;
        // Escape, which GuiScreen's default keyTyped uses to close a screen, leaves this screen
        // open.
        Host.xdotool(mc, "key", "Escape");
        assertSame(screen, mc.currentScreen);
    }

    @Test
    void dispenserScreenDrawsItsLabels() throws Exception
    {
        Minecraft mc = new Minecraft(false);
        mc.displayGuiScreen(new GuiDispenser(mc.thePlayer.inventory, new TileEntityDispenser()));
        assertTrue(Host.draw(mc).containsAll(java.util.Arrays.asList("Dispenser", "Inventory")));
    }
}
