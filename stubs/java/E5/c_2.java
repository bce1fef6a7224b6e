// Stand-in for OkHttp's TaskRunner.
package E5;

public class c_2 {
    public static final c_2 h = new c_2();
}
