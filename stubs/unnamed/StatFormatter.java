// Stand-in for the game's stat formatter type.
package unnamed;

public interface StatFormatter {

    String format(int value);
}
