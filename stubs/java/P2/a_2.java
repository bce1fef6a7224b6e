// Stand-in for Play services' Clock.
package P2;

public class a_2 {
}
