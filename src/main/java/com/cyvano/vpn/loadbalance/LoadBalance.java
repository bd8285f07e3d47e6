/*
 * Picks one server for a requested country and optional city by chaining RxJava operators. It
 * looks up matching POPs, falls back to the whole country when none match, and ranks them by the
 * distance that PopToDistanceFunction assigns. It then keeps the nearest few, gathers their
 * servers, filters and sorts those, and hands the sorted list to LoadBalanceFunction for a random
 * pick near the top. The three collaborators are injected once and shared by every call, and
 * nothing else is stored, so calls are independent. The result emits a single server, or an error
 * when no server survives the filters.
 */
package com.cyvano.vpn.loadbalance;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.http.interactor.function.ServerCapacityFilter;
import com.cyvano.vpn.http.interactor.function.ServerCapacitySort;
import com.cyvano.vpn.http.interactor.function.ServerMaintenanceFilter;
import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.models.Pop;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class LoadBalance {

    private static final float DEFAULT_LOADBALANCE_PERCENT = 0.15f;
    private static final int NEAREST_POP_COUNT = 3;

    private final GetServers getServers;
    private final GetPops getPops;
    private final PopToDistanceFunction popToDistanceFunction;

    @Inject
    public LoadBalance(GetServers getServers, GetPops getPops, PopToDistanceFunction popToDistanceFunction) {
        this.getServers = getServers;
        this.getPops = getPops;
        this.popToDistanceFunction = popToDistanceFunction;
    }

    /**
     * Takes the 3 closest POPs sorted by distance and collects their servers.
     * Removes servers in maintenance and servers filtered out by capacity.
     * Sorts the list by capacity.
     * Returns a random server from the top 15% of the list.
     */
    public Observable<ServerJoin> getLoadBalanceWithPop(@NonNull Pop pop) {
        return getLoadBalanceWithCountryAndCity(pop.getCountryCode(), pop.getCity());
    }

    /**
     * Each switchIfEmpty widens the search only when the stage before it emitted nothing. If no
     * POP matches the city, the search uses all POPs in the country. If the chosen POPs have no
     * servers, it uses all servers. If no servers are left after the maintenance and capacity
     * filters, it uses all servers passed through the same filters. If that last source is also
     * empty, the list is empty, LoadBalanceFunction throws, and map turns the exception into
     * onError.
     */
    public Observable<ServerJoin> getLoadBalanceWithCountryAndCity(@NonNull String countryCode, @Nullable String city) {
        return getPopsByCountryCodeAndCity(countryCode, city)
                .filter(new Func1<PopJoin, Boolean>() {
                    @Override
                    public Boolean call(PopJoin popJoin) {
                        return popJoin != null;
                    }
                })
                .switchIfEmpty(getPops.getPopsByCountry(countryCode))
                .map(popToDistanceFunction)
                .sorted(new Func2<PopJoinDistance, PopJoinDistance, Integer>() {
                    // sort by distance in ascending order
                    @Override
                    public Integer call(PopJoinDistance firstPopJoin, PopJoinDistance secondPopJoin) {
                        return Double.compare(firstPopJoin.getDistance(), secondPopJoin.getDistance());
                    }
                })
                .take(NEAREST_POP_COUNT)
                .map(new Func1<PopJoinDistance, PopJoin>() {
                    @Override
                    public PopJoin call(PopJoinDistance popJoinDistance) {
                        return popJoinDistance.getPopJoin();
                    }
                })
                .flatMap(new Func1<PopJoin, Observable<ServerJoin>>() {
                    @Override
                    public Observable<ServerJoin> call(PopJoin popJoin) {
                        Pop pop = popJoin.getPop();
                        return getServers.getServersWithCountryCodeAndCity(pop.getCountryCode(), pop.getCity());
                    }
                })
                .onBackpressureBuffer()
                .switchIfEmpty(getServers.getAll())
                .filter(new ServerMaintenanceFilter())
                .filter(new ServerCapacityFilter())
                .switchIfEmpty(getServers.getAll().filter(new ServerMaintenanceFilter()).filter(new ServerCapacityFilter()))
                .sorted(new ServerCapacitySort())
                .toList()
                .map(new LoadBalanceFunction(DEFAULT_LOADBALANCE_PERCENT));
    }

    /**
     * @param city can be null or empty, then results may be from anywhere in country
     */
    public Observable<PopJoin> getPopsByCountryCodeAndCity(@NonNull String countryCode, @Nullable String city) {
        if (city == null || city.length() == 0) {
            return getPops.getPopsByCountry(countryCode);
        } else {
            return getPops.getPopsByCountryAndCity(countryCode, city);
        }
    }
}
