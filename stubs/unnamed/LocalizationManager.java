// Stand-in for the game's translator: keys and English values from /lang/en_US.lang; a missing key
// comes back as itself.
package unnamed;

import java.io.InputStreamReader;
import java.util.Properties;

public class LocalizationManager {

    private static final LocalizationManager instance = new LocalizationManager();
    private final Properties values = new Properties();

    private LocalizationManager()
    {
        try
        {
            values.load(new InputStreamReader(LocalizationManager.class.getResourceAsStream("/lang/en_US.lang"), "UTF-8"));
        }
        catch (Exception e)
        {
            throw new IllegalStateException("cannot read /lang/en_US.lang", e);
        }
    }

    public static LocalizationManager getInstance()
    {
        return instance;
    }

    public String translate(String key)
    {
        return values.getProperty(key, key);
    }
}
