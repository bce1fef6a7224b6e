// Stand-in for a Dagger factory's provider fields.
package tracks;

public class TrackList {
    public Object workStore, timeSource;
}
