// Stand-in for AppCompat's AppCompatDelegateImpl.
package localization;

import android.content.Context;

public class LocaleDelegateImpl extends LocaleDelegate {
    public Context context;
}
