// Stand-in for Glide's Glide (static entry points).
package com.bumptech.glide;

import com.bumptech.glide.manager.RequestManagerRetriever;

public class b_2 {
    /**
     * Gives a new manager on each call, where Glide reuses one per host.
     */
    public static m_2 e(Object context) { return new RequestManager(); }
    public static m_2 f(Object fragment) { return new RequestManager(); }
    public static RequestManagerRetriever b(Object context) { return new RequestManagerRetriever(); }
}
