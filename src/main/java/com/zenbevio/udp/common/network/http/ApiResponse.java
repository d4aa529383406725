/*
 * Wraps a decoded response body, holding null when the request failed.
 */
package com.zenbevio.udp.common.network.http;

public record ApiResponse<T>(T getData) {
}
