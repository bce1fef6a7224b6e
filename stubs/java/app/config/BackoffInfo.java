// Stand-in for Firebase Remote Config's ConfigMetadataClient.BackoffMetadata.
package app.config;

import java.util.Date;

public class BackoffInfo {
    public Date retryUntil = new Date(0);
}
