/*
 * Static helpers that turn an encrypted, Base64-encoded host from remote config into
 * Functions.serverUrl and Functions.serverHost, and persist the encrypted form. fetchWithTimeout
 * posts a 6-second fallback on the main-thread handler before starting the fetch, and the fetch's
 * completion path removes that fallback again.
 */
package app.player;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import app.home.DispatchTask;
import com.selveria.Functions;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class ConfigLoader {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static boolean initialized = false;

    public static void applyHost(c4.b_2 task) {
        try {
            // Any failure, such as task.c() returning null, lands in the outer catch and leaves
            // the stored URL and preferences unchanged.
            String encoded = task.c().trim();
            String host = decryptHost(encoded);
            // A failed decrypt yields null, which isValidUrl rejects, so the previous serverUrl
            // stays in effect.
            if (!isValidUrl(host)) return;
            Functions.serverUrl = host.endsWith("/") ? host : host + "/";
            try {
                // If the URL cannot be parsed, serverHost keeps its old value even though
                // serverUrl has already been replaced.
                Functions.serverHost = new URL(Functions.serverUrl).getHost();
            } catch (Exception e) {
            }
            // The encrypted text, not the decrypted host, is what goes into preferences; commit
            // writes it synchronously.
            Functions.preferencesEditor.putString("cfg_host_enc", encoded);
            Functions.preferencesEditor.commit();
        } catch (Throwable ignored) {}
    }

    // Input is Base64 of a 12-byte IV followed by the AES-GCM ciphertext and tag.
    public static String decryptHost(String encoded) {
        if (encoded == null || encoded.isEmpty()) return null;
        byte[] keyBytes = null;
        try {
            byte[] data = Base64.decode(encoded, Base64.DEFAULT);
            // 29 bytes is the minimum: a 12-byte IV, at least one byte of ciphertext and a 16-byte
            // tag.
            if (data.length < 29) return null;
            byte[] iv = Arrays.copyOfRange(data, 0, 12);
            byte[] ciphertext = Arrays.copyOfRange(data, 12, data.length);
            keyBytes = new byte[32];
            String hex = "YOUR_64_HEX_CHAR_AES_KEY";
            for (int i = 0; i < 32; i++) {
                // Each pair of hex characters becomes one byte, for example "7f" becomes 127.
                keyBytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            // A 128-bit tag is expected, so a wrong key or altered data makes doFinal throw, and
            // the catch turns that into null.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] plainBytes = cipher.doFinal(ciphertext);
            return new String(plainBytes, StandardCharsets.UTF_8).trim();
        } catch (Throwable e) {
            return null;
        } finally {
            // The key bytes are zeroed on every exit path once the array exists.
            if (keyBytes != null) Arrays.fill(keyBytes, (byte) 0);
        }
    }

    public static boolean isValidUrl(String url) {
        return url != null && url.length() > 10 && 
            (url.startsWith("https://") || url.startsWith("http://"));
    }

    public static void fetchWithTimeout(LoginCallback callback) {
        final AtomicBoolean done = new AtomicBoolean(false);
        final DispatchTask timeout = new DispatchTask(done, 9, callback);
        // The timeout is posted before the fetch starts, so it is already pending whatever the
        // fetch does.
        mainHandler.postDelayed(timeout, 6000);
        try {
            c4.b_2 config = c4.b_2.b();
            config.a().b(new StoreTask(config, 0, timeout));
        } catch (Throwable e) {
            // If setting up the fetch throws, the pending timeout is removed and run at once, so
            // the callback is not left waiting 6 seconds.
            mainHandler.removeCallbacks(timeout);
            timeout.run();
        }
    }
}
