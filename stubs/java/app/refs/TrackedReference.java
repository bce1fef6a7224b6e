// Stand-in for Glide's ActiveResources.ResourceWeakReference.
package app.refs;

import java.lang.ref.WeakReference;

public class TrackedReference extends WeakReference<Object> {
    /**
     * Uses no reference queue; Glide's version registers one to find cleared entries.
     */
    public TrackedReference(Object referent) { super(referent); }
}
