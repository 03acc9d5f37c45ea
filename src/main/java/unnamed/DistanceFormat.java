/*
 * Formats a centimetre stat in km, m or cm, choosing the first unit whose value is over 0.5, with
 * translated unit names.
 */
package unnamed;

final class DistanceFormat implements StatFormatter {

    @Override
    public String format(int centimetres)
    {
        LocalizationManager localization = LocalizationManager.getInstance();
        // 75000 cm gives 750 m, and kilometres = 0.75 is over 0.5, so it shows in km.
        double metres = centimetres / 100D;
        double kilometres = metres / 1000D;
        if(kilometres > 0.5D)
        {
            return Formats.decimalFormat.format(kilometres) + " " + localization.translate("stat.km");
        }
        if(metres > 0.5D)
        {
            return Formats.decimalFormat.format(metres) + " " + localization.translate("stat.m");
        } else
        {
            // Prints the raw integer: 50 cm is 0.5 m, which is not over 0.5, so it shows as 50 cm.
            return centimetres + " " + localization.translate("stat.cm");
        }
    }
}
