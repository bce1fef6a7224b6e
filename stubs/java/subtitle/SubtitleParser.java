// Stand-in for a subtitle converter's SRT parser: captions by start time.
package subtitle;

import java.util.TreeMap;

public class SubtitleParser {
    public final TreeMap captions = new TreeMap(), result = captions;

    public static SubtitleParser parse(String srt) {
        SubtitleParser out = new SubtitleParser();
        for (String block : srt.replace("\r", "").split("\n\\s*\n")) {
            String[] lines = block.trim().split("\n");
            for (int i = 0; i < lines.length; i++) {
                if (!lines[i].contains("-->")) continue;
                String[] t = lines[i].split("-->");
                SubtitleCue cue = new SubtitleCue();
                cue.start.millis = millis(t[0]);
                cue.end.millis = millis(t[1]);
                StringBuilder sb = new StringBuilder();
                for (int j = i + 1; j < lines.length; j++) sb.append(j > i + 1 ? "\n" : "").append(lines[j]);
                cue.text = sb.toString();
                out.captions.put((int) cue.start.millis, cue);
                break;
            }
        }
        return out;
    }

    static long millis(String s) {
        String[] p = s.trim().split("[:,.]");
        if (p.length < 4) return 0L;
        return ((Long.parseLong(p[0].trim()) * 60 + Long.parseLong(p[1])) * 60 + Long.parseLong(p[2])) * 1000 + Long.parseLong(p[3].trim().split("\\s")[0]);
    }
}
