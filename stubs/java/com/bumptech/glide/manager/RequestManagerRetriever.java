// Stand-in for Glide's RequestManagerRetriever.
package com.bumptech.glide.manager;

import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {
    /**
     * Gives a new manager per call, where Glide reuses them.
     */
    public RequestManager c(Object host) { return new RequestManager(); }
    public RequestManager get(Object host) { return c(host); }
}
