// Stand-in for Guava's ImmutableList (the name PlayerMenuListener uses).
package store;

public abstract class ProfileStore extends java.util.AbstractList {
}
