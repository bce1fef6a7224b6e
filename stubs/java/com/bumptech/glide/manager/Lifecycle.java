// Stand-in for Glide's Lifecycle (listeners are not driven).
package com.bumptech.glide.manager;

public class Lifecycle {
    public void f(Object listener) {
    }
}
