// Stand-in for androidx.preference.PreferenceCategory.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Built on the framework class.
 */
public class PreferenceCategory extends android.preference.PreferenceCategory {
    public PreferenceCategory(Context c, AttributeSet a) { super(c, a); }
}
