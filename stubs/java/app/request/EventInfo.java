// Stand-in for ExoPlayer's analytics event info.
package app.request;

public class EventInfo {
}
