// Stand-in for WorkManager's Clock.
package time;

public class TimeSource {
}
