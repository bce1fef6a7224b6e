// Stand-in for Guava's ImmutableList as used by ExoPlayer.
package app.profile;

import java.util.ArrayList;

public class ProfileList extends ArrayList<Object> {
}
