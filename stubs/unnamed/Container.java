// Stand-in for the game's container: what an inventory screen shows.
package unnamed;

public class Container {
}
