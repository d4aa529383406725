/*
 * Token request body, sent as grant_type, client_id and client_secret form fields.
 */
package com.zenbevio.udp.udpsandbox.api.model;

import com.zenbevio.udp.common.network.http.ApiModel;

public record TokenRequest(String grantType, String clientId, String clientSecret) implements ApiModel {
}
