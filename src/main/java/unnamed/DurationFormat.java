package unnamed;

final class DurationFormat implements StatFormatter {

    @Override
    public String format(int ticks)
    {
        LocalizationManager localization = LocalizationManager.getInstance();
        // Ticks come at 20 per second. Each unit is used once it passes one half: 36000 ticks
        // is 30 minutes, exactly 0.5 h, so it prints minutes.
        double seconds = ticks / 20D;
        double minutes = seconds / 60D;
        double hours = minutes / 60D;
        double days = hours / 24D;
        double years = days / 365D;
        if(years > 0.5D)
        {
            return Formats.decimalFormat.format(years) + " " + localization.translate("stat.year");
        }
        if(days > 0.5D)
        {
            return Formats.decimalFormat.format(days) + " " + localization.translate("stat.day");
        }
        if(hours > 0.5D)
        {
            return Formats.decimalFormat.format(hours) + " " + localization.translate("stat.hour");
        }
        if(minutes > 0.5D)
        {
            return Formats.decimalFormat.format(minutes) + " " + localization.translate("stat.minute");
        } else
        {
            // Seconds skip decimalFormat and print the raw double.
            return seconds + " " + localization.translate("stat.second");
        }
    }
}
