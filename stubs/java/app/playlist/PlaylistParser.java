// Stand-in for Google Play services' Tasks.whenAllComplete.
package app.playlist;

import app.tasks.Task;

public final class PlaylistParser {
    public static Task allOf(Task... tasks) { return null; }
}
