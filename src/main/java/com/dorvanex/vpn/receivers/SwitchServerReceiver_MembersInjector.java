/*
 * Dagger members injector that fills SwitchServerReceiver's package-visible connectionHelper field
 * from a provider; create() is a static way to build one.
 */
package com.dorvanex.vpn.receivers;

import com.dorvanex.vpn.helpers.ConnectionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchServerReceiver_MembersInjector implements MembersInjector<SwitchServerReceiver> {
  private final Provider<ConnectionHelper> connectionHelperProvider;

  public SwitchServerReceiver_MembersInjector(Provider<ConnectionHelper> connectionHelperProvider) {
    this.connectionHelperProvider = connectionHelperProvider;
  }

  public static MembersInjector<SwitchServerReceiver> create(Provider<ConnectionHelper> connectionHelperProvider) {
    return new SwitchServerReceiver_MembersInjector(connectionHelperProvider);
  }

  @Override
  public void injectMembers(SwitchServerReceiver instance) {
    // A null instance fails at once with a NullPointerException rather than on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again rather than reusing an earlier result.
    instance.connectionHelper = connectionHelperProvider.get();
  }
}
