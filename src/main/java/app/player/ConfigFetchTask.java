/*
 * Runs one of two steps depending on which interface method is called, and the five fields mean
 * different things in each. In b, the fields hold an installation-ID task, an auth-token task, a
 * fetch client, a Date and a HashMap: it checks both tasks, fetches with them, and chains storing
 * of the response. In a, the same fields hold a c4.b_2 config, a DispatchTask, an AtomicBoolean, a
 * LoginCallback and the previous URL string: it applies the host, cancels the pending DispatchTask
 * and reports at most once.
 */
package app.player;

import app.home.DispatchTask;
import app.ui.ContextHolder;
import com.selveria.Functions;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConfigFetchTask implements b3.c_2, b3.a_2 {
    public final Object authTokenTask, client, fetchTime, customAttributes, installationIdTask;

    public ConfigFetchTask(Object client, Object installationIdTask, Object authTokenTask, Object fetchTime, Object customAttributes) {
        this.client = client;
        this.installationIdTask = installationIdTask;
        this.authTokenTask = authTokenTask;
        this.fetchTime = fetchTime;
        this.customAttributes = customAttributes;
    }

    @Override
    public Object b(b3.q_2 task) {
        b3.q_2 result;
        Date date = (Date) this.fetchTime;
        HashMap hashMap = (HashMap) this.customAttributes;
        d4.i_2 fetchClient = (d4.i_2) this.client;
        b3.q_2 idTask = (b3.q_2) this.installationIdTask;
        if (!idTask.i()) {
            result = I0.a_2.g(new c4.c_2("Firebase Installations failed to get installation ID for fetch.", idTask.f()));
            return result;
        }
        b3.q_2 tokenTask = (b3.q_2) this.authTokenTask;
        // The token task is checked only after the ID task, so when both have failed the ID
        // failure is the one returned.
        if (!tokenTask.i()) {
            result = I0.a_2.g(new c4.c_2("Firebase Installations failed to get installation auth token for fetch.", tokenTask.f()));
            return result;
        }
        String installationId = (String) idTask.g();
        String authToken = ((X3.a_2) tokenTask.g()).a;
        try {
            d4.h_2 response = fetchClient.b(installationId, authToken, date, hashMap);
            int i = response.a;
            // Any nonzero status returns the response as is without writing anything; only status
            // 0 goes on to store the container.
            if (i != 0) {
                result = I0.a_2.i(response);
                return result;
            }
            d4.d cache = fetchClient.e;
            d4.f_2 container = response.b;
            c4.a_2 putCall = new c4.a_2(cache, 1, container);
            Executor executor = cache.a;
            // Chain order: putCall runs on the cache's executor, then a StoreTask on that same
            // executor, then ContextHolder on fetchClient.c with the original response.
            return I0.a_2.d(executor, putCall).j(executor, new StoreTask(cache, 2, container)).j(fetchClient.c, new ContextHolder(response, 10));
        } catch (c4.d e) {
            return I0.a_2.g(e);
        }
    }

    // Applies the fetched host and reports once, unless the timeout already fired.
    @Override
    public void a(b3.q_2 task) {
        ConfigLoader.applyHost((c4.b_2) client);
        ConfigLoader.mainHandler.removeCallbacks((DispatchTask)installationIdTask);
        // compareAndSet from false to true lets only the first caller that flips this shared flag
        // go on to report, so later calls skip the callback.
        boolean firstSuccess = 
        ((AtomicBoolean)authTokenTask).compareAndSet(false, true);
		if (firstSuccess) {
			String current = Functions.serverUrl;
			// applyHost has just run, so current already holds the new host if it was accepted; a
			// null current yields false, and so does an unchanged URL.
			boolean changed = current != null && !current.equals((String)customAttributes);
			((LoginCallback)fetchTime).handleResult(changed);
		}
    }
}
