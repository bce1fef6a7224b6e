// Stand-in for ExoPlayer's PlayerView: a FrameLayout holding a content frame and a subtitle view.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    public final AspectRatioFrameLayout contentFrame;
    public final View subtitleView;
    public y1.e0_2 player;
    public int resizeMode;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentFrame = new AspectRatioFrameLayout(context, null);
        subtitleView = new View(context);
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(subtitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Ignored; ExoPlayer shows or hides its controller.
     */
    public void setUseController(boolean use) {
    }

    public void setKeepContentOnPlayerReset(boolean keep) {
    }

    public void setPlayer(y1.e0_2 player) {
        this.player = player;
    }

    /**
     * Only stores the mode; ExoPlayer's PlayerView passes it to the content frame.
     */
    public void setResizeMode(int mode) {
        resizeMode = mode;
    }

    public View getSubtitleView() {
        return subtitleView;
    }
}
