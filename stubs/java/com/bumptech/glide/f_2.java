// Stand-in for Glide's Priority (the constants; com.bumptech.glide.Priority is the thin subclass).
package com.bumptech.glide;

public class f_2 {
    public static final Priority IMMEDIATE = new Priority(), HIGH = new Priority(), NORMAL = new Priority(), LOW = new Priority();
}
