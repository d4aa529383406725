/*
 * Marker type for request and response bodies passed to the HTTP client.
 */
package com.zenbevio.udp.common.network.http;

public interface ApiModel {
}
