// Stand-in for ExoPlayer's DefaultDataSourceFactory.
package j0;

public class a_2 {
    public final android.content.Context context;
    public final N1.f_2 http;

    public a_2(android.content.Context context, N1.f_2 http) {
        this.context = context;
        this.http = http;
    }
}
