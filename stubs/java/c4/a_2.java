// Stand-in for Firebase Remote Config's cache put call.
package c4;

import java.util.concurrent.Callable;

public class a_2 implements Callable {
    public final Object cache, value;

    public a_2(Object cache, int kind, Object value) { this.cache = cache; this.value = value; }

    @Override
    public Object call() { return value; }
}
