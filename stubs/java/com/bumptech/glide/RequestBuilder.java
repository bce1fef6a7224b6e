// Stand-in for Glide's RequestBuilder (the code is in com.bumptech.glide.j_2).
package com.bumptech.glide;

public class RequestBuilder extends j_2 {
}
