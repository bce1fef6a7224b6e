// Stand-in for AppCompat's AlertController (buttons h/k/n, their messages j/m/p, handler D, dialog b).
package f;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

public class d {
    public Object b;
    public Button h, k, n;
    public Message j, m, p;
    public Handler D;
}
