package base;

import androidx.fragment.app.FragmentActivity;

/** Common base of the app's own full-screen activities (phone details, More grid, trailer). */
public class BaseActivity extends FragmentActivity {
}
