package unnamed;

final class DurationFormat implements StatFormatter {

    @Override
    public String format(int i)
    {
        LocalizationManager localizationmanager = LocalizationManager.getInstance();
        // i counts ticks at 20 per second. Each unit is used once it passes one half: 36000 ticks
        // is 30 minutes, exactly 0.5 h, so it prints minutes.
        double d = i / 20D;
        double d1 = d / 60D;
        double d2 = d1 / 60D;
        double d3 = d2 / 24D;
        double d4 = d3 / 365D;
        if(d4 > 0.5D)
        {
            return Formats.decimalFormat.format(d4) + " " + localizationmanager.translate("stat.year");
        }
        if(d3 > 0.5D)
        {
            return Formats.decimalFormat.format(d3) + " " + localizationmanager.translate("stat.day");
        }
        if(d2 > 0.5D)
        {
            return Formats.decimalFormat.format(d2) + " " + localizationmanager.translate("stat.hour");
        }
        if(d1 > 0.5D)
        {
            return Formats.decimalFormat.format(d1) + " " + localizationmanager.translate("stat.minute");
        } else
        {
            // Seconds skip decimalFormat and print the raw double.
            return d + " " + localizationmanager.translate("stat.second");
        }
    }
}
