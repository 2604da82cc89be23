/*
 * Wraps a URL, opening connections through it and giving its string form from toString.
 */
package util;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public final class UrlHolder {
    public final URL url;

    public UrlHolder(URL url) {
        this.url = url;
    }
    public URLConnection openConnection() throws IOException {
        return url.openConnection();
    }
    @Override
    public String toString() {
        return url.toString();
    }
}
