// Stand-in for Firebase datatransport's EventStoreConfig.
package u1;

public class a_2 {
    public int b = 200;
}
