// Stand-in for Firebase Remote Config's FetchResponse.
package d4;

public class h_2 {
    public int a;
    public f_2 b;
}
