package app.dispatch;

import com.selveria.Functions;
import com.selveria.Login;

// Runs a login outcome on the Login screen's handler: 0 and 3 try again, 1 fails, 2 reads the reply.
public final class LoginWorker implements Runnable {
    public final Dispatcher callback;
    public final int kind;

    public LoginWorker(Dispatcher callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Login login = (Login) callback.target;
        if (login.isFinishing() || login.isDestroyed()) return;
        switch (kind) {
            case 0:
            case 3:
                login.performLogin();
                return;
            case 1:
                login.onLoginFailed();
                return;
            default:
                login.onLoginResponse(Functions.responseText);
        }
    }
}
