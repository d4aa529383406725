/*
 * Posts a model's fields as a URL-encoded form and decodes the JSON reply into a given model
 * class. Any I/O failure yields a response holding null, which validateResponse turns into an
 * IllegalStateException.
 */
package com.zenbevio.udp.common.network.http;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.StringJoiner;

public abstract class BaseApiClient {

    /**
     * Maps camelCase fields to snake_case in both directions, so clientId is sent and read as
     * client_id.
     */
    private static final Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    protected ApiResponse<ApiModel> request(HttpMethod method, String url, ApiModel body, String accessToken, Map<String, String> headers, Class<? extends ApiModel> responseType, String contentType) {
        final StringJoiner form = new StringJoiner("&");
        // Each top-level field becomes a key=encoded-value pair; Gson leaves out null fields by
        // default, so a null grantType sends no grant_type pair.
        GSON.toJsonTree(body).getAsJsonObject().entrySet().forEach(field -> form.add(field.getKey() + "=" + URLEncoder.encode(field.getValue().getAsString(), UTF_8)));
        try {
            // Swaps the scheme and host for udp.api.host when it is set; the default $0 puts the
            // matched text back, leaving the URL unchanged.
            final HttpURLConnection connection = (HttpURLConnection) new URL(url.replaceFirst("^\\w+://[^/]+", System.getProperty("udp.api.host", "$0"))).openConnection();
            connection.setRequestMethod(method.name());
            connection.setRequestProperty("Content-Type", contentType);
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.toString().getBytes());
            return new ApiResponse<>(GSON.fromJson(new String(connection.getInputStream().readAllBytes(), UTF_8), responseType));
        } catch (IOException e) {
            // Also reached on error statuses, since reading the input stream throws for them.
            return new ApiResponse<>(null);
        }
    }

    protected void validateResponse(ApiResponse<?> response) {
        if (response.getData() == null) {
            throw new IllegalStateException();
        }
    }
}
