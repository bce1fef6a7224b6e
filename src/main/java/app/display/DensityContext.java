package app.display;

import android.content.Context;
import android.content.res.Configuration;

/** Gives an activity a base context that lays out at a fixed screen density (dpi). */
public final class DensityContext {
    public static Context applyDensity(Context base, int densityDpi) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.densityDpi = densityDpi;
        return base.createConfigurationContext(configuration);
    }
}
