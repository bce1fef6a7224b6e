// Stand-in for ExoPlayer's MediaCodecAudioRenderer (O0 event dispatcher, X0 wakeup listener), plain.
package A1;

public class L_2 {
    public q_2 O0;
    public y1.s_2 X0;
}
