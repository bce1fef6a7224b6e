// Stand-in for Google Play services' GmsClient.
package gmsclient;

public class RemoteClient extends com.google.android.gms.common.internal.a_2 {
}
