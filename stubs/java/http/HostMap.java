// Stand-in helper (no library class): maps fixed outside hosts onto the stand-in server (-Dselveria.hostmap=http://127.0.0.1:PORT) and percent-encodes what OkHttp would;
// https URLs that the app opens with java.net.URL itself (the subtitle translation) are mapped too, by a URL stream handler set once per JVM.
package http;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;

public final class HostMap {
    static {
        try {
            URL plain = new URL("https://localhost/");
            // Only https gets the mapping handler; other protocols use the JVM default.
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    String to = map(u.toString());
                    return to.startsWith("https:") ? new URL(plain, to).openConnection() : new URL(to).openConnection();
                }
            });
        } catch (Throwable alreadySet) {
        }
    }

    public static String map(String url) {
        if (url == null) return null;
        String base = System.getProperty("selveria.hostmap");
        int i = url.indexOf("://");
        String scheme = i > 0 ? url.substring(0, i).toLowerCase() : "";
        if (base != null && !base.isEmpty() && (scheme.equals("http") || scheme.equals("https"))) {
            int k = i + 3;
            while (k < url.length() && "/?#".indexOf(url.charAt(k)) < 0) k++;
            String host = url.substring(i + 3, k);
            // Drops user-info and, next line, the port; bracketed IPv6 hosts stay whole.
            host = host.substring(host.lastIndexOf('@') + 1);
            host = host.startsWith("[") ? host.substring(0, host.indexOf(']') + 1) : host.replaceAll(":.*$", "");
            if (!(host.equalsIgnoreCase("localhost") || host.startsWith("127.") || host.equals("[::1]"))) {
                String rest = url.substring(k);
                if (base.endsWith("/")) base = base.substring(0, base.length() - 1);
                url = base + (rest.startsWith("/") ? "" : "/") + rest;
            }
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            // Percent-encodes each UTF-8 byte that is a control, space, non-ASCII or listed.
            if (c <= 0x20 || c >= 0x7f || "\"<>\\^`{|}".indexOf(c) >= 0) sb.append('%').append(String.format("%02X", c));
            else sb.append((char) c);
        }
        return sb.toString();
    }
}
