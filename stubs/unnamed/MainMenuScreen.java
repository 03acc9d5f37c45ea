// Stand-in for the game's title screen, shown after leaving a world.
package unnamed;

public class MainMenuScreen extends GuiScreen {
}
