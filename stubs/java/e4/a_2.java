// Stand-in for Firebase Remote Config's rollouts state notifier.
package e4;

import java.util.HashSet;
import java.util.Set;

public class a_2 {
    public Object k = new P1.v_2(), l = (java.util.concurrent.Executor) Runnable::run;
    public Set m_3 = new HashSet();
}
