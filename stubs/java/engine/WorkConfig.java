// Stand-in for WorkManager's Configuration.
package engine;

public class WorkConfig {
}
