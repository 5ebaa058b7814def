// Stand-in for the outside NorveRa SDK (not available): a raw HTTP answer.
package com.norvera.android.sdk.network;

import java.nio.charset.StandardCharsets;

public class NetworkResponse {

    public final int statusCode;
    public final byte[] data;

    public NetworkResponse(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data == null ? new byte[0] : data;
    }

    public String getBodyAsString() {
        return new String(data, StandardCharsets.UTF_8);
    }
}
