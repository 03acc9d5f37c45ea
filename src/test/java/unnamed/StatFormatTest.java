/*
 * Checks Formats.distance and Formats.duration. The expected strings are built with
 * Formats.decimalFormat, so they use the same locale as the formats.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class StatFormatTest {

    private static String decimal(double value)
    {
        // Inputs are in centimetres and ticks: 1234 gives 12.34 m, and 144000 ticks at 20 per
        // second give 2 h.
        return Formats.decimalFormat.format(value);
    }

    @Test
    void distanceInMetres()
    {
        assertEquals(decimal(12.34) + " m", Formats.distance.format(1234));
    }

    @Test
    void durationInHours()
    {
        assertEquals(decimal(2) + " h", Formats.duration.format(144000));
    }

    @Test
    void eachUnitStartsPastOneHalf()
    {
        // Each unit takes over once the value passes half of it. 50 cm stays in centimetres but 51
        // shows in metres, and 36000 ticks stay at 30 min but 36020 switch to hours.
        assertEquals("50 cm", Formats.distance.format(50));
        assertEquals(decimal(0.51) + " m", Formats.distance.format(51));
        assertEquals(decimal(0.75) + " km", Formats.distance.format(75000));
        assertEquals(decimal(30) + " min", Formats.duration.format(36000));
        assertEquals(decimal(0.5) + " h", Formats.duration.format(36020));
        assertEquals("0.5 s", Formats.duration.format(10));
    }
}
