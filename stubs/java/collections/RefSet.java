// Stand-in for AndroidX Collection's ArraySet.
package collections;

public class RefSet {
}
