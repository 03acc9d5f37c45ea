// Stand-in for the game's client: the state that the mod's screens use, the opening and closing of
// screens, and a game loop that hands LWJGL's input to the open screen. main is the example: it
// does the game's part for one screen of the mod.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

import unnamed.BitmapFontRenderer;
import unnamed.BlockRegistry;
import unnamed.ChatScreen;
import unnamed.EntityPlayer;
import unnamed.GameOverScreen;
import unnamed.GuiDispenser;
import unnamed.GuiEditSign;
import unnamed.GuiScreen;
import unnamed.NetClientHandler;
import unnamed.RenderEngine;
import unnamed.Session;
import unnamed.SignRenderer;
import unnamed.SignTileEntity;
import unnamed.TileEntityDispenser;
import unnamed.World;

public class Minecraft {

    /** Window pixels per GUI pixel. */
    private static final int GUI_SCALE = 2;

    public final int displayWidth = 854;
    public final int displayHeight = 480;
    public EntityPlayer thePlayer = new EntityPlayer();
    public World theWorld;
    public Session session = new Session("Player");
    /** The server connection; null when playing alone. */
    public NetClientHandler netClientHandler;
    public RenderEngine renderEngine;
    public BitmapFontRenderer fontRenderer;
    public GuiScreen currentScreen;
    public final List<String> commandsTaken = new ArrayList<String>();

    /** A local world, or a remote one with a server connection; opens the window if none is open. */
    public Minecraft(boolean remote) throws LWJGLException
    {
        theWorld = new World(remote);
        if (remote)
        {
            netClientHandler = new NetClientHandler();
        }
        if (!Display.isCreated())
        {
            Display.setDisplayMode(new DisplayMode(displayWidth, displayHeight));
            Display.setTitle("ExtendedInput");
            Display.create();
        }
        renderEngine = new RenderEngine();
        fontRenderer = new BitmapFontRenderer();
        SignRenderer.instance.fontRenderer = fontRenderer;
    }

    /** Closes the open screen, then sets up the new one; null leaves no screen open. */
    public void displayGuiScreen(GuiScreen screen)
    {
        if (currentScreen != null)
        {
            currentScreen.onGuiClosed();
        }
        // Null leaves no screen here, whereas the game shows the main menu instead when no world
        // is loaded.
        currentScreen = screen;
        if (screen != null)
        {
            // The GUI here is always half the window (427 x 240); the game works out its scale
            // from the window size and the settings.
            screen.setWorldAndResolution(this, displayWidth / GUI_SCALE, displayHeight / GUI_SCALE);
        }
    }

    /** The client's command hook: a line starting with '/' is a client command and is taken here. */
    public boolean processCommand(String line)
    {
        if (!line.startsWith("/"))
        {
            return false;
        }
        commandsTaken.add(line);
        return true;
    }

    public void setWorld(World world)
    {
        theWorld = world;
    }

    public NetClientHandler getSendQueue()
    {
        return netClientHandler;
    }

    /**
     * Reads the window's new events, then hands each keyboard and mouse event to the open screen;
     * afterEach runs after each key press or click that a screen handled.
     */
    public void handleInput(Runnable afterEach)
    {
        Display.processMessages();
        Keyboard.poll();
        Mouse.poll();
        while (Keyboard.next())
        {
            if (currentScreen != null && currentScreen.handleKeyboardInput())
            {
                afterEach.run();
            }
        }
        while (Mouse.next())
        {
            if (currentScreen != null && currentScreen.handleMouseInput())
            {
                afterEach.run();
            }
        }
    }

    /** Draws the open screen under an orthographic projection of the GUI size and shows the frame. */
    public void drawFrame()
    {
        int width = displayWidth / GUI_SCALE;
        int height = displayHeight / GUI_SCALE;
        GL11.glViewport(0, 0, displayWidth, displayHeight);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, width, height, 0, 1000, 3000);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0, 0, -2000);
        fontRenderer.drawnThisFrame.clear();
        if (currentScreen != null)
        {
            currentScreen.drawScreen(Mouse.getX() / GUI_SCALE, height - Mouse.getY() / GUI_SCALE - 1, 0F);
        }
        Display.update(false);
    }

    /** The example: args are the screen (chat, sign, gameover or dispenser) and local or remote. */
    public static void main(String[] args) throws LWJGLException
    {
        String which = args.length > 0 ? args[0] : "chat";
        final Minecraft mc = new Minecraft(args.length > 1 && args[1].equals("remote"));
        SignTileEntity sign = null;
        GuiScreen screen;
        if (which.equals("sign"))
        {
            mc.theWorld.setBlockAndMetadata(0, 64, 0, BlockRegistry.signPost.blockID, 4);
            sign = new SignTileEntity();
            mc.theWorld.setBlockTileEntity(0, 64, 0, sign);
            screen = new GuiEditSign(sign);
        }
        else if (which.equals("gameover"))
        {
            screen = new GameOverScreen();
        }
        else if (which.equals("dispenser"))
        {
            screen = new GuiDispenser(mc.thePlayer.inventory, new TileEntityDispenser());
        }
        else
        {
            screen = new ChatScreen();
        }
        Runnable printScreen = new Runnable() {
            public void run()
            {
                mc.drawFrame();
                System.out.println("screen: " + mc.fontRenderer.drawnThisFrame);
            }
        };
        mc.displayGuiScreen(screen);
        printScreen.run();
        long nextTick = System.nanoTime();
        while (mc.currentScreen == screen && !Display.isCloseRequested())
        {
            mc.handleInput(printScreen);
            for (; System.nanoTime() - nextTick >= 0 && mc.currentScreen == screen; nextTick += 50000000L)
            {
                screen.updateScreen();
            }
            mc.drawFrame();
            Display.sync(60);
        }
        System.out.println("chat sent: " + mc.thePlayer.chatSent);
        System.out.println("client commands taken: " + mc.commandsTaken);
        System.out.println("packets queued: " + (mc.netClientHandler == null ? "none, local world" : mc.netClientHandler.sendQueue));
        System.out.println("respawns: " + mc.thePlayer.respawns);
        if (sign != null)
        {
            System.out.println("sign lines: " + java.util.Arrays.toString(sign.lines) + ", marked dirty: " + sign.dirty);
        }
        System.out.println("screen shown next: " + (mc.currentScreen == null ? "none" : mc.currentScreen.getClass().getSimpleName()));
        Display.destroy();
    }
}
