/*
 * Runnable that sends one account request to the server, adding the stored user id, username and
 * password from Functions: mode 0 renames the user to value, and any other mode sets the live
 * favourites to the ids in value.
 */
package app.player;

import android.net.Uri;
import com.selveria.Functions;

import network.RequestSender;

public final class ApiRequestTask implements Runnable {
    public final int mode;
    public final String value;

    public ApiRequestTask(String value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final void run() {
        // Any nonzero mode takes this path, where value goes into the query without Uri.encode, so
        // it must already be URL-safe; the mode 0 name is encoded.
        if (this.mode != 0) {
            RequestSender.send(Functions.serverUrl, "/acmetv_api?action=live_set_all_favorite&ids=" + this.value + "&user_id=" + Functions.userId + "&username=" + Uri.encode(Functions.username) + "&password=" + Uri.encode(Functions.password));
            return;
        }
        RequestSender.send(Functions.serverUrl, "/acmetv_api?action=user_change_name&name=" + Uri.encode(this.value) + "&user_id=" + Functions.userId + "&username=" + Uri.encode(Functions.username) + "&password=" + Uri.encode(Functions.password));
    }
}
