// Stand-in for Firebase Remote Config's ConfigMetadataClient.
package d4;

import android.content.SharedPreferences;
import java.util.Date;

public class n_2 {
    public static final Date f = new Date(-1L);
    public SharedPreferences a;
    public final Object b = new Object();

    /**
     * Stores nothing, whereas Firebase saves the failure count and backoff end time to its
     * preferences.
     */
    public void g(int count, Date until) {
    }

    public void h() {
    }

    public void i() {
    }
}
