// Stand-in for Firebase Remote Config's ConfigStorageClient.
package d4;

public class p_2 {
    public void a() {
    }
}
