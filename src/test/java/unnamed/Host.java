/*
 * Every action runs the xdotool program against the open LWJGL window and then pumps
 * Minecraft.handleInput, so the open screen receives the events exactly as it would from a user.
 * type, shifted and click are all built on xdotool(), and draw renders a single frame. The tests
 * therefore need an X display, xdotool, and a window that a Minecraft constructor has created.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.Display;

/**
 * Plays the game's part as a player would: real X key and mouse events from xdotool reach the
 * host's window, then the host's input loop hands them to the open screen.
 */
final class Host {

    private Host()
    {
    }

    /** Runs xdotool, then lets the host read and hand on what it caused. */
    static void xdotool(Minecraft mc, String... args) throws Exception
    {
        // "xdotool" is put in front of args, so ("key", "Return") runs xdotool key Return.
        List<String> command = new ArrayList<String>(Arrays.asList(args));
        command.add(0, "xdotool");
        // A non-zero exit from xdotool fails the test at once.
        if (new ProcessBuilder(command).inheritIO().start().waitFor() != 0)
        {
            throw new IllegalStateException("xdotool failed: " + command);
        }
        // Six reads 20 ms apart give the X server about 120 ms to deliver the events. The Runnable
        // does nothing, because no hook is needed after each handled event.
        for (int i = 0; i < 6; i++)
        {
            Thread.sleep(20);
            mc.handleInput(new Runnable() {
                public void run()
                {
                }
            });
        }
    }

    /** Types text in short runs, so that the host's event queue never overflows. */
    static void type(Minecraft mc, String text) throws Exception
    {
        // For example, 105 characters become ten runs of 10 and one run of 5, each followed by its
        // own input reads.
        for (int i = 0; i < text.length(); i += 10)
        {
            xdotool(mc, "type", text.substring(i, Math.min(text.length(), i + 10)));
        }
    }

    /** Presses a key while Shift is held down across the host's input reads. */
    static void shifted(Minecraft mc, String key) throws Exception
    {
        // Three separate calls, each with its own six reads, so the Shift press is seen before the
        // key and released after it.
        xdotool(mc, "keydown", "shift");
        xdotool(mc, "key", key);
        xdotool(mc, "keyup", "shift");
    }

    /** Left-clicks at a point of the screen, in GUI pixels (two window pixels each). */
    static void click(Minecraft mc, int x, int y) throws Exception
    {
        // GUI pixel x maps to window pixel 2x + 1, the middle of its two-pixel cell; for example,
        // x 213 gives 427 past the window's left edge.
        xdotool(mc, "mousemove", String.valueOf(Display.getX() + 2 * x + 1), String.valueOf(Display.getY() + 2 * y + 1), "click", "1");
    }

    /** Draws a frame and returns the strings that the screen drew. */
    static List<String> draw(Minecraft mc)
    {
        mc.drawFrame();
        // The strings are copied because the next frame clears drawnThisFrame.
        return new ArrayList<String>(mc.fontRenderer.drawnThisFrame);
    }
}
