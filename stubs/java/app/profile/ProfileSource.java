// Stand-in for ExoPlayer's media period queue source.
package app.profile;

public interface ProfileSource {
    collect.ImmutableList list();
}
