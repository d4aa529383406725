/*
 * Token reply body, read from its access_token JSON field.
 */
package com.zenbevio.udp.udpsandbox.api.model;

import com.zenbevio.udp.common.network.http.ApiModel;

public record TokenResponse(String accessToken) implements ApiModel {
}
