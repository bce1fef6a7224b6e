// Stand-in for a subtitle converter's SRT parser (the name ActionClickListener2 and PlayerMenuListener use).
package parser;

public class PlaylistParser extends subtitle.SubtitleParser {
}
