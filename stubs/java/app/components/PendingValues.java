// Stand-in for Firebase Components' LazySet.
package app.components;

import java.util.Set;

public class PendingValues {
    public Set<Object> values, waiting;
}
