// Stand-in for Firebase's ComponentFactory.
package M3;

public interface e_2 {
    Object c(B.g container);
}
