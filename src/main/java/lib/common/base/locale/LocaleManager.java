/*
 * Keeps one process-wide language tag, English until setLanguage changes it. updateLocale applies
 * the tag as the JVM default locale and as the locale of the given context's resources.
 * setLanguage only stores the tag, so nothing changes until initialize or updateLocale runs.
 */
package lib.common.base.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's language, applied to the application's resources.
 */
public final class LocaleManager {
    private static String language = "en";

    public static void setLanguage(String lang) {
        language = lang;
    }

    public static String getLanguage(Context context) {
        return language;
    }

    public static void initialize(Context context) {
        updateLocale(context);
    }

    public static void updateLocale(Context context) {
        Locale locale = Locale.forLanguageTag(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // The current configuration is copied, so the locale is the only setting that changes.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
