// Stand-in for Glide's Glide (the code is in com.bumptech.glide.b_2).
package com.bumptech.glide;

import com.bumptech.glide.manager.RequestManagerRetriever;

public class Glide extends b_2 {
    public static RequestManager with(Object context) { return new RequestManager(); }
    public static RequestManagerRetriever getRetriever(Object context) { return b(context); }
}
