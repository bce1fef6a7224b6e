// Stand-in for WorkManager's WorkDatabase.
package engine;

public class WorkStore {
}
