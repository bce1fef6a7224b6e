// Stand-in for a subtitle converter's Caption (start, end, text).
package subtitle;

public class SubtitleCue {
    public final Time start = new Time(), end = new Time();
    public String text = "";

    public static final class Time {
        public long millis;
    }
}
