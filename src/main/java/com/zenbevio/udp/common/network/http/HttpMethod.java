/*
 * Request methods the client can send; the constant's name is sent as the method.
 */
package com.zenbevio.udp.common.network.http;

public enum HttpMethod {
    POST
}
