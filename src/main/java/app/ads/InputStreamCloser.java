/*
 * Closes the body stream of the HTTP response given at construction. A null body is skipped, and
 * an IOException is printed, not rethrown.
 */
package app.ads;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamCloser {
    
    public final HttpRequest.HttpResponse<InputStream> resource;

    public InputStreamCloser(HttpRequest.HttpResponse<InputStream> resource) {
        this.resource = resource;
    }

    public void close2() {
        if (null != resource.body) {
            try {
                resource.body.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
