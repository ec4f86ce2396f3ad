/*
 * Holds one OkHttpClient. Setting a connection pool replaces the client with a rebuilt copy whose
 * other settings stay the same. The Builder returns a fresh layer that has a default client.
 */
package unified.vpn.sdk;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

class OkHttpNetworkLayer {
    private OkHttpClient client = new OkHttpClient();

    void setConnectionPool(ConnectionPool connectionPool) {
        client = client.newBuilder().connectionPool(connectionPool).build();
    }

    static class Builder {
        OkHttpNetworkLayer build() {
            return new OkHttpNetworkLayer();
        }
    }
}
