/*
 * Runs one of three startup steps, chosen by mode. Mode 0 hands a mode 1 task to a new
 * single-thread executor, and mode 1 runs the profile install with a direct executor. Any other
 * mode, on API 33 and above, copies the stored app locales to the system locale service once and
 * enables the metadata holder component, then always sets the shared localesSynced flag. The
 * component's enabled state shows that the copy is done, so later runs skip it.
 */
package app.support;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import collections.RefSet;
import collections.RefSetIterator;
import common.LocaleStore;
import localization.LocaleDelegate;
import localization.LocaleDelegateImpl;
import localization.LocaleManagerCompat;
import localization.LocaleParser;
import locales.LocaleSet;
import locales.PlatformLocaleList;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LocaleInitTask implements Runnable {
    public final int mode;
    public final Context context;

    public LocaleInitTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Core size 0, at most one thread and an unbounded queue move the work off the
                // calling thread; with a keep-alive of 0 the worker ends once the queue is empty.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue()).execute(new LocaleInitTask(this.context, 1));
                return;
            case 1: {
                DirectExecutor executor = new DirectExecutor();
                // When launched from mode 0, this runs on that background worker thread.
                ProfileVersions.install(context, executor, ProfileVersions.DEFAULT_CALLBACK, false);
                return;
            }
            default: {
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    Context context = this.context;
                    ComponentName componentName =
                            new ComponentName(context,
                                    "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    PackageManager packageManager = context.getPackageManager();
                    // Any state other than ENABLED, such as the default or disabled state, means
                    // the copy has not run yet.
                    if (packageManager.getComponentEnabledSetting(
                            componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        LocaleSet locales;
                        found: {
                            if (sdkInt >= 33) {
                                // Ask the locale service of the first live delegate context
                                RefSet delegates = LocaleDelegate.activeDelegates;
                                RefSetIterator iterator = new RefSetIterator(delegates);
                                while (true) {
                                    Object localeManager;
                                    if (iterator.hasNext()) {
                                        // Cleared weak references and delegates without a context
                                        // are skipped; the first delegate that has a context
                                        // supplies the locale service.
                                        LocaleDelegate delegate = (LocaleDelegate) ((WeakReference) iterator.next()).get();
                                        if (delegate == null) {
                                            continue;
                                        }
                                        Context delegateContext = ((LocaleDelegateImpl) delegate).context;
                                        if (delegateContext == null) {
                                            continue;
                                        }
                                        localeManager = delegateContext.getSystemService("locale");
                                    } else {
                                        localeManager = null;
                                    }
                                    // A null service from that first context also ends the search
                                    // with EMPTY, without trying the next delegate.
                                    if (localeManager != null) {
                                        LocaleList list = LocaleManagerCompat.getLocales(localeManager);
                                        locales = new LocaleSet(new PlatformLocaleList(list));
                                        break found;
                                    }
                                    break;
                                }
                                locales = LocaleSet.EMPTY;
                            } else {
                                locales = LocaleDelegate.requestedLocales;
                                if (locales == null) {
                                    locales = LocaleSet.EMPTY;
                                }
                            }
                        }

                        // No locales set by the system yet: apply the stored ones
                        if (locales.list.isEmpty()) {
                            String tags = LocaleStore.readLocales(context);
                            Object localeManager = context.getSystemService("locale");

                            if (localeManager != null) LocaleManagerCompat.setLocales(localeManager, LocaleParser.parse(tags));
                        }

                        // DONT_KILL_APP keeps the process alive while the component state changes;
                        // once enabled, the check above skips the copy on later runs.
                        packageManager.setComponentEnabledSetting(componentName,
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                }
                // Set on every run of this mode, including below API 33 and when the copy had
                // already been done.
                LocaleDelegate.localesSynced = true;
            }
        }
    }
}
