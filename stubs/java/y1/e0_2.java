// Stand-in for ExoPlayer's SimpleExoPlayer: checks over HTTP that the stream is served, then goes
// ready / ended / error and counts position with the clock. Headers read: X-Duration-Ms,
// X-Video-Size ("WxH"), X-Tracks ("mime|language|label" entries, comma-separated), X-Subtitles (the
// URL-encoded SRT text of the subtitle tracks: its cues go to the text outputs while the text
// renderer is on and the preferred text language is a subtitle track's).
package y1;

import android.os.Handler;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import android.os.Looper;
import android.os.SystemClock;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class e0_2 extends com.google.android.exoplayer2.BasePlayer {
    public static final long TIME_UNSET = -9223372036854775807L;
    public final android.content.Context context;
    public final DefaultTrackSelector selector;
    public final r_2 m;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public A_2 A;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable endCheck = this::checkEnd, cueCheck = this::showCues;
    java.util.Collection<subtitle.SubtitleCue> cues = new ArrayList<>();
    String shownCues = "";
    int state = 1, token, repeatMode;
    boolean playWhenReady;
    long base, startedAt, duration = TIME_UNSET;
    b2.d0_2 groups = new b2.d0_2();

    public e0_2(c0_2 builder) {
        builder = builder.sync();
        context = builder.context;
        selector = builder.d;
        m = new ExoPlayerImpl(builder.e);
    }

    public void T() {
    }

    public void W() {
    }

    public void p(U_2 listener) {
        m.listeners.add(listener);
    }

    public void n(U_2 listener) {
        m.listeners.remove(listener);
    }

    public void r(int mode) {
        repeatMode = mode;
    }

    public void b() {
        if (m.sources.isEmpty()) return;
        // Only the first source is ever probed and played, while ExoPlayer plays each item of its
        // playlist in turn.
        ProgressiveMediaSource s = (ProgressiveMediaSource) m.sources.get(0);
        final int t = ++token;
        handler.removeCallbacks(endCheck);
        setState(2);
        new Thread(() -> probe(t, s), "player-probe").start();
    }

    void probe(int t, ProgressiveMediaSource s) {
        long dur = TIME_UNSET;
        String size = null, tracks = null, subtitles = null;
        IOException error = null;
        try {
            N1.f_2 http = s.dataSource.http;
            HttpURLConnection c = (HttpURLConnection) new URL(s.item.url()).openConnection();
            c.setConnectTimeout(http != null ? http.connectMs() : 8000);
            c.setReadTimeout(http != null ? http.readMs() : 8000);
            if (http != null && http.ua() != null) c.setRequestProperty("User-Agent", http.ua());
            int code = c.getResponseCode();
            if (code < 200 || code > 299) throw new IOException("Response code: " + code);
            String d = c.getHeaderField("X-Duration-Ms");
            if (d != null) dur = Long.parseLong(d.trim());
            size = c.getHeaderField("X-Video-Size");
            tracks = c.getHeaderField("X-Tracks");
            subtitles = c.getHeaderField("X-Subtitles");
            c.disconnect();
        } catch (Exception e) {
            error = e instanceof IOException ? (IOException) e : new IOException(e);
        }
        final long fd = dur;
        final String fs = size, ft = tracks, fc = subtitles;
        final IOException fe = error;
        handler.post(() -> {
            if (t != token) return;
            if (fe != null) fail(fe);
            else ready(fd, fs, ft, fc);
        });
    }

    static A_2 format(String id, String mime, String language, String label) {
        A_2 f = new A_2();
        f.id = id;
        f.mimeType = f.u = mime;
        f.language = language;
        f.label = label;
        return f;
    }

    void ready(long dur, String size, String tracks, String subtitles) {
        duration = dur;
        if (subtitles != null) cues = subtitle.SubtitleParser.parse(java.net.URLDecoder.decode(subtitles, java.nio.charset.StandardCharsets.UTF_8)).captions.values();
        ArrayList<A_2> list = new ArrayList<>();
        if (size != null && size.contains("x")) {
            A_2 v = format("0", "video/avc", null, null);
            String[] wh = size.trim().split("x");
            v.z = Integer.parseInt(wh[0].trim());
            v.A = Integer.parseInt(wh[1].trim());
            list.add(v);
            A = v;
        }
        if (tracks != null) {
            for (String entry : tracks.split(",")) {
                String[] p = entry.trim().split("\\|", -1);
                if (p[0].isEmpty()) continue;
                list.add(format(String.valueOf(list.size() + 1), p[0], p.length > 1 && !p[1].isEmpty() ? p[1] : null,
                        p.length > 2 && !p[2].isEmpty() ? p[2] : null));
            }
        }
        groups = new b2.d0_2(list.toArray(new A_2[0]));
        if (selector != null) selector.setTracks(new MappingTrackSelector.MappedTrackInfo(new int[]{2, 1, 3, 5}));
        startedAt = SystemClock.elapsedRealtime();
        for (Object l : all()) ((U_2) l).w(groups, new u2.o_2());
        setState(3);
        schedule();
    }

    void fail(IOException e) {
        // Drops to idle without the state callbacks that setState sends, whereas ExoPlayer also
        // reports the change to idle after an error.
        state = 1;
        j_2 error = new j_2(0, e);
        for (Object l : all()) ((U_2) l).x(error);
    }

    ArrayList all() {
        ArrayList out = new ArrayList(m.listeners);
        for (Object l : listeners) if (l instanceof U_2) out.add(l);
        return out;
    }

    /**
     * Sends only the state callbacks, so reaching or leaving ready while playWhenReady is set does
     * not send the isPlaying callback F, which ExoPlayer sends.
     */
    void setState(int s) {
        state = s;
        for (Object l : all()) {
            ((U_2) l).k(s, playWhenReady);
            ((U_2) l).o(s);
        }
    }

    void schedule() {
        handler.removeCallbacks(endCheck);
        if (state == 3 && playWhenReady && duration != TIME_UNSET) {
            handler.postDelayed(endCheck, Math.max(0L, duration - F()));
        }
        showCues();
    }

    boolean textSelected() {
        if (selector == null || selector.currentMappedTrackInfo == null) return false;
        DefaultTrackSelector.Parameters p = (DefaultTrackSelector.Parameters) selector.parametersReference.get();
        for (int r = 0; r < selector.currentMappedTrackInfo.rendererCount; r++) if (selector.currentMappedTrackInfo.rendererTypes[r] == 3 && p.rendererDisabledFlags.get(r)) return false;
        Object language = p.preferredTextLanguages == null || p.preferredTextLanguages.isEmpty() ? null : p.preferredTextLanguages.get(0);
        for (b2.d0_2.TrackGroup g : groups.groups) {
            if (g.formats[0].mimeType.contains("x-subrip") && String.valueOf(language).equalsIgnoreCase(g.formats[0].language)) return true;
        }
        return false;
    }

    // Hands the cues of the current position to the text outputs when they change, then waits for the next cue edge.
    void showCues() {
        handler.removeCallbacks(cueCheck);
        if (state != 3) return;
        long position = F(), next = Long.MAX_VALUE;
        boolean on = !cues.isEmpty() && textSelected();
        ArrayList<k2.c_2> now = new ArrayList<>();
        StringBuilder shown = new StringBuilder();
        for (subtitle.SubtitleCue c : cues) {
            if (on && c.start.millis <= position && position < c.end.millis) {
                now.add(new k2.c_2(c.text));
                shown.append(c.text).append('\n');
            }
            if (c.start.millis > position) next = Math.min(next, c.start.millis);
            if (c.end.millis > position) next = Math.min(next, c.end.millis);
        }
        if (!shown.toString().equals(shownCues)) {
            shownCues = shown.toString();
            for (Object l : listeners) if (l instanceof k2.l_2) ((k2.l_2) l).e(now);
        }
        if (playWhenReady && next != Long.MAX_VALUE) handler.postDelayed(cueCheck, next - position);
    }

    void checkEnd() {
        if (state != 3 || duration == TIME_UNSET) return;
        if (F() >= duration) {
            base = duration;
            setState(4);
        } else {
            schedule();
        }
    }

    public void d(boolean play) {
        if (play == playWhenReady) return;
        base = F();
        startedAt = SystemClock.elapsedRealtime();
        playWhenReady = play;
        // Sent on each playWhenReady change even when isPlaying stays false, as while buffering,
        // where ExoPlayer sends it only when isPlaying really changes.
        for (Object l : all()) ((U_2) l).F(state == 3 && play);
        schedule();
    }

    public boolean j() {
        return playWhenReady;
    }

    public int l() {
        return state;
    }

    public int t() {
        return 0;
    }

    public int B() {
        return getCurrentWindowIndex();
    }

    public long F() {
        long p = base;
        if (state == 3 && playWhenReady) p += SystemClock.elapsedRealtime() - startedAt;
        return duration != TIME_UNSET ? Math.min(p, duration) : p;
    }

    public void i(int window, long position) {
        seekTo(window, position);
    }

    /**
     * Moves the position without the discontinuity callback that ExoPlayer sends for a seek.
     */
    @Override
    public void seekTo(int window, long position) {
        base = position == TIME_UNSET ? 0L : Math.max(0L, position);
        if (duration != TIME_UNSET) base = Math.min(base, duration);
        startedAt = SystemClock.elapsedRealtime();
        if (state == 4 && (duration == TIME_UNSET || base < duration)) setState(3);
        schedule();
    }

    @Override
    public int getCurrentWindowIndex() {
        return 0;
    }

    @Override
    public boolean canSeek() {
        return state != 1 && duration != TIME_UNSET;
    }

    public long getDuration() {
        return duration;
    }

    public b2.d0_2 getTrackGroups() {
        return groups;
    }

    public void U() {
        base = F();
        token++;
        handler.removeCallbacks(endCheck);
        if (state != 1) setState(1);
    }

    public void N() {
        token++;
        handler.removeCallbacks(endCheck);
        state = 1;
        m.listeners.clear();
        listeners.clear();
    }
}
