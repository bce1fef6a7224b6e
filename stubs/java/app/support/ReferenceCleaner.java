// Stand-in for Glide's ActiveResources.
package app.support;

import app.refs.TrackedReference;

public class ReferenceCleaner {
    public Object referenceQueue;

    public void cleanUp(TrackedReference ref) {}
}
