/*
 * Starts a Python stub server and points the client at it. It then checks that two calls return
 * different tokens and that an incomplete request fails.
 */
package com.zenbevio.udp.udpsandbox.api;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import com.zenbevio.udp.udpsandbox.api.model.TokenRequest;
import org.junit.Test;

public class DistributeApiTest {

    @Test
    public void requestsTokens() throws Exception {
        final Process server = new ProcessBuilder("python3", "stubs/distribute.py").start();
        // Blocks until the stub prints its first byte, which serves as a readiness signal.
        server.getInputStream().read();
        // Must be set before any request, because the client reads this property on every call to
        // rewrite the host.
        System.setProperty("udp.api.host", "http://127.0.0.1:8089");
        final DistributeApi api = DistributeApi.getInstance();
        final TokenRequest request = new TokenRequest("client_credentials", "id", "secret");
        assertNotEquals(api.requestToken(request).accessToken(), api.requestToken(request).accessToken());
        assertThrows(IllegalStateException.class, () -> api.requestToken(new TokenRequest(null, "", null)));
        server.destroy();
    }
}
