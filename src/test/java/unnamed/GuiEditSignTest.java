/*
 * Tests of GuiEditSign. open() puts a sign post with metadata 4 at (3, 64, -2) in a fresh
 * Minecraft, attaches a new SignTileEntity and opens the edit screen on it, keeping both in fields
 * for the checks. Typing, the arrow keys and the Done button all go through Host. Results are read
 * from sign.lines, sign.dirty, the connection's sendQueue and the drawn strings.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class GuiEditSignTest {

    private SignTileEntity sign;
    private GuiEditSign screen;

    private Minecraft open(boolean remote) throws Exception
    {
        Minecraft mc = new Minecraft(remote);
        // The block is set before the tile entity, so that the sign entity is attached to an
        // existing sign post.
        mc.theWorld.setBlockAndMetadata(3, 64, -2, BlockRegistry.signPost.blockID, 4);
        sign = new SignTileEntity();
        mc.theWorld.setBlockTileEntity(3, 64, -2, sign);
        screen = new GuiEditSign(sign);
        mc.displayGuiScreen(screen);
        return mc;
    }

    /** Clicks the middle of the Done button, which sits a quarter down plus 120. */
    private static void clickDone(Minecraft mc) throws Exception
    {
        // With a GUI 240 high this is y 190 (60 + 130), and x is 213.
        Host.click(mc, mc.currentScreen.width / 2, mc.currentScreen.height / 4 + 130);
    }

    @Test
    void typedLinesStayOnTheSignAfterDone() throws Exception
    {
        Minecraft mc = open(false);
        Host.type(mc, "ab");
        Host.xdotool(mc, "key", "Return");
        Host.type(mc, "cd");
        clickDone(mc);
        assertArrayEquals(new String[] {"ab", "cd", "", ""}, sign.lines);
        assertTrue(sign.dirty);
        assertNull(mc.currentScreen);
    }

    @Test
    void upAndDownWrapRoundTheFourLines() throws Exception
    {
        Minecraft mc = open(false);
        Host.xdotool(mc, "key", "Up");
        Host.type(mc, "x");
        Host.xdotool(mc, "key", "Down");
        Host.type(mc, "y");
        assertArrayEquals(new String[] {"y", "", "", "x"}, sign.lines);
    }

    @Test
    void lineStopsAtFifteen() throws Exception
    {
        Minecraft mc = open(false);
        // Twenty letters are typed, but the line keeps only the first 15.
        Host.type(mc, "abcdefghijklmnopqrst");
        assertEquals("abcdefghijklmno", sign.lines[0]);
    }

    @Test
    void closingSendsTheLinesOnlyInARemoteWorld() throws Exception
    {
        // In a remote world, Done queues exactly one SignUpdatePacket that carries the sign's
        // position and all four lines.
        Minecraft mc = open(true);
        Host.type(mc, "hi");
        clickDone(mc);
        assertEquals(1, mc.netClientHandler.sendQueue.size());
        SignUpdatePacket packet = (SignUpdatePacket)mc.netClientHandler.sendQueue.get(0);
        assertEquals("3 64 -2", packet.x + " " + packet.y + " " + packet.z);
        assertArrayEquals(new String[] {"hi", "", "", ""}, packet.lines);

        // A local world has no netClientHandler, so nothing is queued, yet Done still closes the
        // screen.
        mc = open(false);
        clickDone(mc);
        assertNull(mc.currentScreen);
    }

    @Test
    void editedLineIsMarkedInTheVisibleBlinkPhaseOnly() throws Exception
    {
        Minecraft mc = open(false);
        Host.type(mc, "ab");
        // While the blink is visible, the edited line is framed by > and <. The sign's
        // lineBeingEdited still reads -1, so the marking comes from the screen alone.
        assertTrue(Host.draw(mc).contains("> ab <"));
        assertEquals(-1, sign.lineBeingEdited);
        // After six ticks the blink is in its hidden phase, and the line is drawn without the
        // frame.
        for (int i = 0; i < 6; i++)
        {
            screen.updateScreen();
        }
        List<String> drawn = Host.draw(mc);
        assertFalse(drawn.contains("> ab <"));
        assertTrue(drawn.contains("ab"));
    }
}
