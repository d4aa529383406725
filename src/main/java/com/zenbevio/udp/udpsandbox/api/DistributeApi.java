/*
 * Singleton HTTP client for the distribute dashboard service. Its private constructor turns each
 * relative endpoint path into an absolute URL. requestToken posts a form-encoded token request
 * through the inherited request method, checks the response, and returns its data as a
 * TokenResponse.
 */
package com.zenbevio.udp.udpsandbox.api;

import com.zenbevio.udp.common.network.http.ApiModel;
import com.zenbevio.udp.common.network.http.ApiResponse;
import com.zenbevio.udp.common.network.http.BaseApiClient;
import com.zenbevio.udp.common.network.http.HttpMethod;
import com.zenbevio.udp.udpsandbox.api.model.TokenRequest;
import com.zenbevio.udp.udpsandbox.api.model.TokenResponse;

public class DistributeApi extends BaseApiClient {

    /**
     * Created lazily by getInstance, which is synchronized so two threads cannot both build an
     * instance.
     */
    private static DistributeApi instance;

    private static String apiVersion = "/v1";
    private static String tokenUrl = "/oauth2/token";
    private static String expressChargeUrl = "/player/store/orders/express-charge";
    private static String itemBySlugUrl = "/player/store/items/slug";
    private static String purchaseHistoriesUrl = "/player/store/purchase/histories";
    private static String consumePurchaseUrl = "/player/store/purchase/consume";

    private DistributeApi() {
        // The static paths are rewritten in place, so this must run only once. For example,
        // tokenUrl "/oauth2/token" becomes the host plus "/v1/oauth2/token".
        tokenUrl = "https://distribute.dashboard.zenbevio.com" + apiVersion + tokenUrl;
        expressChargeUrl = "https://distribute.dashboard.zenbevio.com" + apiVersion + expressChargeUrl;
        itemBySlugUrl = "https://distribute.dashboard.zenbevio.com" + apiVersion + itemBySlugUrl;
        purchaseHistoriesUrl = "https://distribute.dashboard.zenbevio.com" + apiVersion + purchaseHistoriesUrl;
        consumePurchaseUrl = "https://distribute.dashboard.zenbevio.com" + apiVersion + consumePurchaseUrl;
    }

    public static synchronized DistributeApi getInstance() {
        if (instance == null) {
            instance = new DistributeApi();
        }
        return instance;
    }

    /**
     * Posts a form-encoded OAuth2 token request.
     *
     * @param requestBody the token request
     * @return the token response
     */
    public TokenResponse requestToken(TokenRequest requestBody) {
        // The explicit content type sends the body form-encoded rather than with a default
        // encoding.
        final ApiResponse<ApiModel> token = request(HttpMethod.POST, tokenUrl, requestBody, null, null, TokenResponse.class, "application/x-www-form-urlencoded; charset=UTF-8");
        validateResponse(token);
        // This cast relies on TokenResponse.class having been passed to request as the expected
        // response type.
        return (TokenResponse) token.getData();
    }

}
