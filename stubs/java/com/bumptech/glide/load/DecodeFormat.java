// Stand-in for Glide's DecodeFormat (the constants are in N0.a_2).
package com.bumptech.glide.load;

public class DecodeFormat extends N0.a_2 {
}
