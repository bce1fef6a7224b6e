// Stand-in for Firebase Installations' InstallationTokenResult.
package X3;

public class a_2 {
    public String a;
}
