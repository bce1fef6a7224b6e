// Stand-in for ExoPlayer's TrackSelectionArray.
package u2;

public final class o_2 {
}
