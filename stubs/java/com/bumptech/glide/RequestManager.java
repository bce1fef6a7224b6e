// Stand-in for Glide's RequestManager (the code is in com.bumptech.glide.m_2).
package com.bumptech.glide;

public class RequestManager extends m_2 {
}
