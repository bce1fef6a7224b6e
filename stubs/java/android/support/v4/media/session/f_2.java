// Stand-in for androidx.leanback.widget.PresenterSelector (obfuscated into this package).
package android.support.v4.media.session;

public abstract class f_2 {
    public abstract androidx.leanback.widget.g0_2 k();
}
