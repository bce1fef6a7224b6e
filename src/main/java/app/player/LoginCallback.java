package app.player;

import com.selveria.Login;

/** Told by ConfigLoader when the server host is settled (or the wait gave up): the login goes on. */
public final class LoginCallback {
    public final Login login;

    public LoginCallback(Login login) {
        this.login = login;
    }

    public final void handleResult(boolean hostChanged) {
        Login l = this.login;
        if (l.isFinishing() || l.isDestroyed()) return;
        l.runOnUiThread(() -> {
            l.busyFlag = false;
            l.retryCount = 0;
            l.performLogin();
        });
    }
}
