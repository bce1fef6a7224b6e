/*
 * Runnable in which modes 0, 1 and 2 return without loading anything; any other mode loads
 * EmojiCompat inside a system trace section.
 */
package app.player;

import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;

import com.selveria.Functions;

public final class EmojiInitTask implements Runnable {
    public final int mode;

    public EmojiInitTask(int mode) {
        this.mode = mode;
    }

    private void prepare() {
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                break;
            case 1: {
                StreamItem day = Functions.currentItem;
                break;
            }
            case 2: {
                StreamItem day = Functions.currentItem;
                return;
            }
            default:
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // load() is called only when isConfigured() is true, because EmojiCompat.get()
                    // needs an instance that has already been set up.
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                } catch (Throwable e) {
                    // The trace section is also ended on the failure path before the rethrow, so
                    // each beginSection gets exactly one endSection.
                    Trace.endSection();
                    throw e;
                }
                Trace.endSection();
                return;
        }
    }
}
