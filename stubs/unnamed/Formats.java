// Stand-in for the game's stat formats: the shared decimal format and the game's registration of
// the distance and duration formats.
package unnamed;

import java.text.DecimalFormat;

public class Formats {

    public static final DecimalFormat decimalFormat = new DecimalFormat("########0.00");
    public static final StatFormatter distance = new DistanceFormat();
    public static final StatFormatter duration = new DurationFormat();
}
