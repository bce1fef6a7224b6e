/*
 * Receives a result code and serializable data from an event dispatcher.
 */
package app.support;

import java.io.Serializable;

public interface EventCallback {

    void onResult(final int code,
                         final Serializable data);
}
