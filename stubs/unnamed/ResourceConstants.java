// Stand-in for the game's resource constants.
package unnamed;

public class ResourceConstants {

    /** The characters that chat allows: printable ASCII. */
    public static final String allowedChars;
    public static final String texturePath = "/item/sign.png";

    static
    {
        StringBuilder chars = new StringBuilder();
        for (char c = ' '; c <= '~'; c++)
        {
            chars.append(c);
        }
        allowedChars = chars.toString();
    }
}
