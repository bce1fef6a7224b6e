package network;

import java.io.IOException;

/** Fire-and-forget GET of base + pathAndQuery; the reply is ignored. */
public final class RequestSender {
    public static void send(String base, String pathAndQuery) {
        // Only a doubled slash is collapsed: "x/" plus "/a" gives "x/a", while "x" plus "a" stays
        // "xa".
        String url = base != null && base.endsWith("/") && pathAndQuery.startsWith("/") ? base + pathAndQuery.substring(1) : base + pathAndQuery;
        new F5.i_2(null, new B1.b_2(1).i(url).b()).e(new B5.j_2() {
            @Override
            public void j(B5.E_2 response) {
                // The response is closed even though its body is never read; failures in n are
                // dropped.
                response.close();
            }

            @Override
            public void n(F5.i_2 call, IOException e) {
            }
        });
    }
}
