/*
 * Lists each country that has at least one pop, once and by name, and connects to the country the
 * user taps. onCreate injects the ConnectionHelper and installs a ListView whose tap handler looks
 * up the Country at the tapped position. It then fetches all pops, and the result callback fills
 * the countries list and the adapter's labels in one pass. Because of that, list position n is
 * always countries.get(n).
 */
package com.dorvanex.vpn.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cyvano.vpn.sdk.model.VpnPop;
import com.dorvanex.vpn.ConsumerVpnApplication;
import com.dorvanex.vpn.comparators.CountryComparator;
import com.dorvanex.vpn.helpers.ConnectionHelper;
import com.dorvanex.vpn.listener.CountryClickListener;
import com.dorvanex.vpn.models.Country;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * One row per country that has a pop; a tap connects to that country.
 */
public class CountryListActivity extends Activity implements CountryClickListener {

    @Inject
    ConnectionHelper connectionHelper;

    private final List<Country> countries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConsumerVpnApplication.getAppComponent().inject(this);
        ListView listView = new ListView(this);
        setContentView(listView);
        listView.setOnItemClickListener((parent, view, position, id) -> onCountryClick(countries.get(position)));
        ConsumerVpnApplication.getVpnSdk().fetchAllPops().onNext(pops -> {
            showCountries(listView, pops);
            return Unit.INSTANCE;
        }).subscribe();
    }

    @Override
    public void onCountryClick(Country country) {
        // Connects by country code alone; ConnectionHelper reads the credentials and settings at
        // this moment.
        connectionHelper.connect(country.getCountryCode());
        finish();
    }

    private void showCountries(ListView listView, List<VpnPop> pops) {
        Set<String> codes = new HashSet<>();
        for (VpnPop pop : pops) {
            // HashSet.add returns false for a code already seen, so pops in US, US and DE give two
            // countries.
            if (codes.add(pop.getCountryCode())) {
                countries.add(new Country(pop.getCountryCode()));
            }
        }
        Collections.sort(countries, new CountryComparator());
        List<String> names = new ArrayList<>();
        for (Country country : countries) {
            names.add(country.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
