// Stand-in for a Google Play services service proxy.
package gmsclient;

import binder.BinderProxy;

public class RemoteService extends BinderProxy {
}
