package app.tv;

import androidx.leanback.widget.g0_2;

public final class SinglePresenterSelector extends android.support.v4.media.session.f_2 {
    public final int mode;
    public final Object source;

    public SinglePresenterSelector(Object source, int mode) {
        super();
        this.mode = mode;
        this.source = source;
    }

    // Mode 0 takes the presenter of a LiveFragment; otherwise the source is the presenter itself
    @Override
    public final g0_2 k() {
        switch (mode) {
            case 0:
                return ((LiveFragment) source).presenter;
            default:
                return (g0_2) source;
        }
    }
}
