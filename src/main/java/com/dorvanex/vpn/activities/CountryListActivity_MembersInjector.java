/*
 * Dagger MembersInjector that fills CountryListActivity's @Inject field: create wraps a Provider,
 * and each injectMembers call asks it for a ConnectionHelper and stores the result in the
 * activity.
 */
package com.dorvanex.vpn.activities;

import com.dorvanex.vpn.helpers.ConnectionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountryListActivity_MembersInjector implements MembersInjector<CountryListActivity> {
  private final Provider<ConnectionHelper> connectionHelperProvider;

  public CountryListActivity_MembersInjector(Provider<ConnectionHelper> connectionHelperProvider) {
    this.connectionHelperProvider = connectionHelperProvider;
  }

  public static MembersInjector<CountryListActivity> create(Provider<ConnectionHelper> connectionHelperProvider) {
    return new CountryListActivity_MembersInjector(connectionHelperProvider);
  }

  @Override
  public void injectMembers(CountryListActivity instance) {
    // A null activity is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.connectionHelper = connectionHelperProvider.get();
  }
}
