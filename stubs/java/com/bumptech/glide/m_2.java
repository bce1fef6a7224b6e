// Stand-in for Glide's RequestManager.
package com.bumptech.glide;

public class m_2 {
    public final com.bumptech.glide.manager.Lifecycle l = new com.bumptech.glide.manager.Lifecycle();

    public RequestBuilder p(String url) { return new RequestBuilder().p(url); }
    public RequestBuilder load(String url) { return p(url); }
    public RequestBuilder o(int resId) { return new RequestBuilder().o(resId); }
    /**
     * Sets no bitmap-only option, unlike Glide's asBitmap.
     */
    public RequestBuilder l() { return new RequestBuilder(); }
    public RequestBuilder asBitmap() { return l(); }
    public void m(Object target) { j_2.clear(target); }
}
