// Stand-in for Firebase's ComponentContainer.
package B;

public interface g {
    Object a(Class<?> type);
}
