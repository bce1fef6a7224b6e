// Stand-in for OkHttp's Headers.Builder (the code is in B5.t_2).
package http;

public class Headers extends B5.t_2 {
}
