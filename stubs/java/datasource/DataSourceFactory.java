// Stand-in for ExoPlayer's DefaultDataSourceFactory (readable name).
package datasource;

public class DataSourceFactory extends j0.a_2 {
    public DataSourceFactory(android.content.Context context, http.HttpSourceFactory http) {
        super(context, http);
    }
}
