// Stand-in for ExoPlayer's MediaMetadata of a MediaItem (readable name; y1.G_2 is its obfuscated name).
package com.google.android.exoplayer2;

public class MediaMetadata extends y1.G_2 {
}
