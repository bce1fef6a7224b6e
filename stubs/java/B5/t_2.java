// Stand-in for OkHttp's Headers.Builder.
package B5;

import java.util.ArrayList;

public class t_2 {
    public final ArrayList<String> list = new ArrayList<>();

    /**
     * This stub does not check header names or values, while OkHttp throws on invalid characters.
     */
    public t_2 a(String name, String value) { list.add(name); list.add(value); return this; }
    public t_2 add(String name, String value) { return a(name, value); }
    public t_2 set(String name, String value) {
        for (int i = list.size() - 2; i >= 0; i -= 2) if (list.get(i).equalsIgnoreCase(name)) { list.remove(i + 1); list.remove(i); }
        return a(name, value);
    }
}
