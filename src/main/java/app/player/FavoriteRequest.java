/*
 * Runnable that sends one live-favourite request to the server URL through RequestSender: kind 0
 * removes the item from favourites and any other kind adds it. Both queries carry the item id,
 * user id, username and password.
 */
package app.player;

import network.RequestSender;

public final class FavoriteRequest implements Runnable {

    public final int kind;
    public final java.lang.Integer itemId;

    public FavoriteRequest(java.lang.Integer itemId, int kind) {
        this.kind = kind;
        this.itemId = itemId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Uri.encode escapes the username and password so reserved characters cannot split
                // the query; the ids are appended as plain text, and a null itemId is written as
                // the word null.
                RequestSender.send(com.selveria.Functions.serverUrl, "/thekee_api?action=live_delete_favorite&id=" + this.itemId + "&user_id=" + com.selveria.Functions.userId + "&username=" + android.net.Uri.encode(com.selveria.Functions.username) + "&password=" + android.net.Uri.encode(com.selveria.Functions.password));
                return;
            default:
                RequestSender.send(com.selveria.Functions.serverUrl, "/thekee_api?action=live_set_favorite&id=" + this.itemId + "&user_id=" + com.selveria.Functions.userId + "&username=" + android.net.Uri.encode(com.selveria.Functions.username) + "&password=" + android.net.Uri.encode(com.selveria.Functions.password));
                return;
        }
    }
}
