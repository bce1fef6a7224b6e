package com.selveria;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.io.IOException;

// Launcher: the login form (the login request and the filling of Functions come later).
public class Login extends Activity {
    public static final int ZERO_FLAG = 0;
    public static final int MAX_RETRIES = 2;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean busyFlag;
    public int hostIndex;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Functions.init(this);
    }

    // A network failure is tried again on the next attempt, at most MAX_RETRIES times.
    public static boolean shouldRetry(Login login, Throwable error) {
        if (!(error instanceof IOException) || login.isFinishing() || login.isDestroyed()) return false;
        return ++login.hostIndex <= MAX_RETRIES;
    }

    public void performLogin() {
        busyFlag = true;
    }

    public void onLoginFailed() {
        busyFlag = false;
        hostIndex = 0;
    }

    public void onLoginResponse(String body) {
        busyFlag = false;
        hostIndex = 0;
    }
}
