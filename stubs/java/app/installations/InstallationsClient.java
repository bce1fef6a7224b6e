// Stand-in for Firebase's FirebaseInstallationsApi.
package app.installations;

import app.tasks.Task;

public class InstallationsClient {
    /**
     * Both return null here, while the library returns a task.
     */
    public Task fetchId() { return null; }

    public Task fetchToken() { return null; }
}
