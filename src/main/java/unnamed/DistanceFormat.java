package unnamed;

final class DistanceFormat implements StatFormatter {

    @Override
    public String format(int i)
    {
        LocalizationManager localizationmanager = LocalizationManager.getInstance();
        // i is in centimetres; 75000 gives 750 m, and d1 = 0.75 is over 0.5, so it shows in km.
        double d = i / 100D;
        double d1 = d / 1000D;
        if(d1 > 0.5D)
        {
            return Formats.decimalFormat.format(d1) + " " + localizationmanager.translate("stat.km");
        }
        if(d > 0.5D)
        {
            return Formats.decimalFormat.format(d) + " " + localizationmanager.translate("stat.m");
        } else
        {
            // At 50 cm or less the raw count is shown.
            return i + " " + localizationmanager.translate("stat.cm");
        }
    }
}
