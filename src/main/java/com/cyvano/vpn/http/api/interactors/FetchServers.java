/*
 * Fetches the VPN server list as a stream of Server objects. getServerRequestObservable maps the
 * current VpnApiConfiguration to an OkHttp request. getServers passes that observable to the
 * authenticated request helper along with the server error function. It then parses the result
 * into a JsonServerList and flattens the list, so subscribers get one Server per emission.
 */
package com.cyvano.vpn.http.api.interactors;

import com.cyvano.http.api.ApiAuthRequest;
import com.cyvano.http.api.GetConfiguration;
import com.cyvano.http.api.LoganSquareParseFunction;
import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.http.api.error.ServerErrorFunction;
import com.cyvano.vpn.http.api.model.auth.ResponseError;
import com.cyvano.vpn.http.api.model.json.JsonServerList;
import com.cyvano.vpn.models.Server;

import javax.inject.Inject;

import okhttp3.Request;

import rx.Observable;
import rx.functions.Func1;

public class FetchServers {

    /**
     * Appended to the formatted URL as its whole query string, so the configured endpoint is
     * expected to carry no query of its own.
     */
    private static final String SIMPLE_TYPE_QUERY_STRING = "?simple_type=true";

    private final GetConfiguration<VpnApiConfiguration> getConfiguration;
    private final ApiAuthRequest<ResponseError> authRequest;
    private final ServerErrorFunction serverErrorFunction;

    @Inject
    public FetchServers(final GetConfiguration<VpnApiConfiguration> getConfiguration,
                        final ApiAuthRequest<ResponseError> authRequest, final ServerErrorFunction serverErrorFunction) {
        this.getConfiguration = getConfiguration;
        this.authRequest = authRequest;
        this.serverErrorFunction = serverErrorFunction;
    }

    /**
     * Fetch the server list from the server
     */
    public Observable<Server> getServers() {
        return authRequest.performAuthRequest(getServerRequestObservable(), serverErrorFunction)
                .flatMap(new LoganSquareParseFunction<>(JsonServerList.class))
                .flatMap(new Func1<JsonServerList, Observable<? extends Server>>() {
                    @Override
                    public Observable<? extends Server> call(JsonServerList jsonServerList) {
                        // Observable.from emits the list items in order and then completes. An
                        // empty list emits no Server and only completes.
                        return Observable.from(jsonServerList.getServers());
                    }
                });
    }

    public Observable<Request> getServerRequestObservable() {
        return this.getConfiguration.execute().map(new Func1<VpnApiConfiguration, Request>() {
            @Override
            public Request call(VpnApiConfiguration vpnApiConfiguration) {
                String url = String.format(vpnApiConfiguration.getApiHost(), vpnApiConfiguration.getApiServerListEndpoint());
                return new Request.Builder().url(url + SIMPLE_TYPE_QUERY_STRING)
                        .build();
            }
        });
    }
}
