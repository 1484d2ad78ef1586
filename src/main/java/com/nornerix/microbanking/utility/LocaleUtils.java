/*
 * setLocale stores the choice and makes it the JVM default; updateConfig then pushes it into the
 * base context's resources, and does nothing until a locale is set.
 */
package com.nornerix.microbanking.utility;

import android.app.Application;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the language the user chose to the app's resources.
 */
public class LocaleUtils {

    private static Locale sLocale;

    public static void setLocale(Locale locale) {
        sLocale = locale;
        if (sLocale != null) {
            Locale.setDefault(sLocale);
        }
    }

    public static void updateConfig(Application app, Configuration configuration) {
        if (sLocale != null) {
            // Works on a copy, so the Configuration passed in is left unchanged.
            Configuration config = new Configuration(configuration);
            config.setLocale(sLocale);
            app.getBaseContext().getResources().updateConfiguration(config,
                    app.getBaseContext().getResources().getDisplayMetrics());
        }
    }
}
