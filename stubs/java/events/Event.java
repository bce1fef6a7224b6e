// Stand-in for a library event type.
package events;

import java.io.Serializable;

public class Event implements Serializable {
}
