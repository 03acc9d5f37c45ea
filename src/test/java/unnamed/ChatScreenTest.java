/*
 * End-to-end tests of ChatScreen. Each test gets a fresh local Minecraft with the chat screen open
 * and sends real keys and clicks through Host. Results are read from chat.message, the player's
 * chatSent, mc.commandsTaken, currentScreen and the strings that Host.draw returns.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChatScreenTest {

    private Minecraft mc;
    private ChatScreen chat;

    @BeforeEach
    void openChat() throws Exception
    {
        mc = new Minecraft(false);
        chat = new ChatScreen();
        mc.displayGuiScreen(chat);
    }

    @Test
    void typedLineIsSentOnReturn() throws Exception
    {
        // Return sends the line once and closes the screen, leaving currentScreen null.
        Host.type(mc, "hello world");
        Host.xdotool(mc, "key", "Return");
        assertEquals(Arrays.asList("hello world"), mc.thePlayer.chatSent);
        assertNull(mc.currentScreen);
    }

    @Test
    void disallowedCharactersAreIgnoredAndBackspaceDeletes() throws Exception
    {
        Host.type(mc, "ab");
        // Tab and F1 add nothing, so BackSpace removes the b. Typing c then gives "ac".
        Host.xdotool(mc, "key", "Tab", "F1", "BackSpace");
        Host.type(mc, "c");
        assertEquals("ac", chat.message);
    }

    @Test
    void textStopsAtOneHundred() throws Exception
    {
        // The 105 characters go in as runs of ten, and the five past the hundredth are dropped.
        Host.type(mc, String.join("", Collections.nCopies(105, "x")));
        assertEquals(100, chat.message.length());
    }

    @Test
    void blankReturnClosesWithoutSending() throws Exception
    {
        // A line of only spaces counts as blank, so Return closes the screen and sends nothing.
        Host.type(mc, "   ");
        Host.xdotool(mc, "key", "Return");
        assertTrue(mc.thePlayer.chatSent.isEmpty());
        assertNull(mc.currentScreen);
    }

    @Test
    void clientCommandIsNotSentAsChat() throws Exception
    {
        // The surrounding spaces are trimmed before the check, so processCommand receives "/time"
        // and the line never reaches sendChatMessage.
        Host.type(mc, " /time ");
        Host.xdotool(mc, "key", "Return");
        assertEquals(Arrays.asList("/time"), mc.commandsTaken);
        assertTrue(mc.thePlayer.chatSent.isEmpty());
    }

    @Test
    void clickAppendsUsername() throws Exception
    {
        // Each click at (20, 20) appends a space and the session's username "Player" to whatever
        // is already typed.
        Host.type(mc, "hi");
        Host.click(mc, 20, 20);
        assertEquals("hi Player", chat.message);
        Host.click(mc, 20, 20);
        assertEquals("hi Player Player", chat.message);
    }

    @Test
    void shiftSpaceTogglesKanaInput() throws Exception
    {
        // Six updateScreen ticks move the cursor into the hidden half of its blink, so that the
        // check after Shift+Space can show the blink restarting.
        for (int i = 0; i < 6; i++)
        {
            chat.updateScreen();
        }
        assertFalse(Host.draw(mc).contains("> _"), "cursor hidden in the second blink phase");
        // The finally block turns kana mode off again whenever its indicator is still drawn, so
        // that the plain typing checked after it runs with kana off.
        try
        {
            Host.shifted(mc, "space");
            assertTrue(Host.draw(mc).containsAll(Arrays.asList("> _", "かな")), "blink restarted, indicator shown");
            // In kana mode, a, Shift+3 and Shift+z give ち, ぁ and っ, while "=" and the space stay
            // as typed. BackSpace then removes what the k produced.
            Host.type(mc, "a");
            Host.shifted(mc, "3");
            Host.shifted(mc, "z");
            Host.type(mc, "= k");
            Host.xdotool(mc, "key", "BackSpace");
            assertEquals("ちぁっ= ", chat.message);
        }
        finally
        {
            if (Host.draw(mc).contains("かな"))
            {
                Host.shifted(mc, "space");
            }
        }
        // With kana off, a is typed as itself and the indicator is no longer drawn.
        Host.type(mc, "a");
        assertEquals("ちぁっ= a", chat.message);
        assertFalse(Host.draw(mc).contains("かな"));
    }
}
