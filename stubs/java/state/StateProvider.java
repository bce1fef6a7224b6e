// Stand-in for ExoPlayer's FlagSet supplier.
package state;

public interface StateProvider {
}
