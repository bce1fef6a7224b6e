/*
 * Runnable that sends one request setting the user's avatar to avatarId, with the stored user id
 * and the encoded username and password added.
 */
package app.player;

import android.net.Uri;
import com.selveria.Functions;

import network.RequestSender;

public final class AvatarChangeTask implements Runnable {
    public final int avatarId;

    public AvatarChangeTask(int avatarId) {
        this.avatarId = avatarId;
    }

    @Override
    public final void run() {
        RequestSender.send(Functions.serverUrl, "/acmetv_api?action=user_change_avatar&avatar=" + this.avatarId + "&user_id=" + Functions.userId + "&username=" + Uri.encode(Functions.username) + "&password=" + Uri.encode(Functions.password));
    }
}
