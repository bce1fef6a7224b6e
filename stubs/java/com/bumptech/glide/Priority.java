// Stand-in for Glide's Priority (the constants are in com.bumptech.glide.f_2).
package com.bumptech.glide;

public class Priority extends f_2 {
}
