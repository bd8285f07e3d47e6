/*
 * Wires the application's object graph. initialize assigns every provider and members injector
 * once, in dependency order. Each inject method then hands its target to the matching injector, or
 * to a no-op one, to fill the target's fields. The navigation object, ConnectableManager and the
 * encryption tab list are wrapped in DoubleCheck, so each keeps one instance for the life of this
 * component. The other providers are not wrapped, so nothing here caches their results. The
 * Builder supplies the AppModule that every module-backed factory calls into.
 */
package com.dorvanex.vpn.di;

import android.content.Context;

import com.dorvanex.vpn.ConsumerVpnApplication;
import com.dorvanex.vpn.activities.CountryListActivity;
import com.dorvanex.vpn.activities.CountryListActivity_MembersInjector;
import com.dorvanex.vpn.activities.LoginActivity;
import com.dorvanex.vpn.activities.LoginActivity_MembersInjector;
import com.dorvanex.vpn.activities.MainActivity;
import com.dorvanex.vpn.activities.MainActivity_MembersInjector;
import com.dorvanex.vpn.activities.PopListActivity;
import com.dorvanex.vpn.activities.PopListActivity_MembersInjector;
import com.dorvanex.vpn.activities.SettingsActivity;
import com.dorvanex.vpn.activities.SettingsActivity_MembersInjector;
import com.dorvanex.vpn.adapters.EncryptionPagerAdapter;
import com.dorvanex.vpn.auth.CredentialsManager;
import com.dorvanex.vpn.helpers.ConnectionHelper;
import com.dorvanex.vpn.holders.EncryptionPagerHolder;
import com.dorvanex.vpn.layouts.ConnectedLayout;
import com.dorvanex.vpn.layouts.ConnectedLayout_MembersInjector;
import com.dorvanex.vpn.layouts.ConnectingLayout;
import com.dorvanex.vpn.layouts.SliderLayout;
import com.dorvanex.vpn.layouts.SliderLayout_MembersInjector;
import com.dorvanex.vpn.managers.AccountManager;
import com.dorvanex.vpn.managers.ConnectableManager;
import com.dorvanex.vpn.managers.ConnectableManager_Factory;
import com.dorvanex.vpn.managers.NavigationManager;
import com.dorvanex.vpn.managers.SettingsManager;
import com.dorvanex.vpn.managers.VpnNotificationManager;
import com.dorvanex.vpn.managers.VpnNotificationManager_Factory;
import com.dorvanex.vpn.receivers.SwitchServerReceiver;
import com.dorvanex.vpn.receivers.SwitchServerReceiver_MembersInjector;
import com.dorvanex.vpn.receivers.VpnConnectionReceiver;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<ConnectionHelper> providesConnectionHelperProvider;

  private Provider<CredentialsManager> provideAuthManagerProvider;

  private Provider<SettingsManager> provideSettingsManagerProvider;

  private Provider<VpnNotificationManager> vpnNotificationManagerProvider;

  private Provider<AccountManager> providesAccountManagerProvider;

  private Provider<NavigationManager> provideNavigationProvider;

  private Provider<List<EncryptionPagerHolder>> providesEncrryptionTabsProvider;

  private Provider<EncryptionPagerAdapter> providesEncryptionAdapterProvider;

  private Provider<ConnectableManager> connectableManagerProvider;

  private MembersInjector<SwitchServerReceiver> switchServerReceiverMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<SliderLayout> sliderLayoutMembersInjector;

  private MembersInjector<PopListActivity> popListActivityMembersInjector;

  private MembersInjector<CountryListActivity> countryListActivityMembersInjector;

  private MembersInjector<ConnectedLayout> connectedLayoutMembersInjector;

  /**
   * Private, so instances come only from Builder.build. build guarantees appModule is non-null
   * before initialize reads it.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for a component whose builder creates a default AppModule.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters here. Each field is read by later create calls, so a provider must be assigned
    // before any line that passes it on. Moving this line below its users would hand them a null
    // field.
    this.provideContextProvider =
        AppModule_ProvideContextFactory.create(builder.appModule);
    this.vpnNotificationManagerProvider =
        VpnNotificationManager_Factory.create(provideContextProvider);
    this.provideAuthManagerProvider =
        AppModule_ProvideAuthManagerFactory.create(builder.appModule, provideContextProvider);
    this.provideSettingsManagerProvider =
        AppModule_ProvideSettingsManagerFactory.create(builder.appModule, provideContextProvider);
    // This helper provider is not memoized. Each injection of MainActivity, PopListActivity,
    // CountryListActivity or SwitchServerReceiver asks the module for a helper again, with freshly
    // requested notification, credentials and settings values.
    this.providesConnectionHelperProvider =
        AppModule_ProvidesConnectionHelperFactory.create(
            builder.appModule,
            vpnNotificationManagerProvider,
            provideAuthManagerProvider,
            provideSettingsManagerProvider);
    this.switchServerReceiverMembersInjector =
        SwitchServerReceiver_MembersInjector.create(providesConnectionHelperProvider);
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(provideAuthManagerProvider);
    this.settingsActivityMembersInjector =
        SettingsActivity_MembersInjector.create(provideSettingsManagerProvider);
    this.providesAccountManagerProvider =
        AppModule_ProvidesAccountManagerFactory.create(
            builder.appModule, provideAuthManagerProvider);
    // DoubleCheck creates the navigation object lazily on the first get() and returns that same
    // object afterwards. Every target injected from this component therefore shares it.
    this.provideNavigationProvider =
        DoubleCheck.provider(AppModule_ProvideNavigationProviderFactory.create(builder.appModule));
    // ConnectableManager is likewise held once. MainActivity, SliderLayout and PopListActivity all
    // receive one shared instance.
    this.connectableManagerProvider =
        DoubleCheck.provider(ConnectableManager_Factory.create(provideContextProvider));
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            providesConnectionHelperProvider,
            provideSettingsManagerProvider,
            providesAccountManagerProvider,
            vpnNotificationManagerProvider,
            provideNavigationProvider,
            connectableManagerProvider);
    // The tab list is memoized, so SliderLayout and the adapter factory below see one list. For
    // example, injecting SliderLayout twice still yields the same list object.
    this.providesEncrryptionTabsProvider =
        DoubleCheck.provider(
            AppModule_ProvidesEncrryptionTabsFactory.create(
                builder.appModule, provideSettingsManagerProvider));
    // Not memoized: each request calls providesEncryptionAdapter again, but always with the shared
    // tab list.
    this.providesEncryptionAdapterProvider =
        AppModule_ProvidesEncryptionAdapterFactory.create(
            builder.appModule, providesEncrryptionTabsProvider);
    this.sliderLayoutMembersInjector =
        SliderLayout_MembersInjector.create(
            providesEncrryptionTabsProvider,
            providesEncryptionAdapterProvider,
            provideSettingsManagerProvider,
            connectableManagerProvider);
    this.popListActivityMembersInjector =
        PopListActivity_MembersInjector.create(
            provideSettingsManagerProvider,
            connectableManagerProvider,
            providesConnectionHelperProvider);
    this.countryListActivityMembersInjector =
        CountryListActivity_MembersInjector.create(providesConnectionHelperProvider);
    this.connectedLayoutMembersInjector =
        ConnectedLayout_MembersInjector.create(provideSettingsManagerProvider);
  }

  @Override
  public void inject(ConsumerVpnApplication vpnApplication) {
    // This component injects nothing into ConsumerVpnApplication; the no-op injector leaves it
    // unchanged.
    MembersInjectors.<ConsumerVpnApplication>noOp().injectMembers(vpnApplication);
  }

  @Override
  public void inject(SwitchServerReceiver switchServerReceiver) {
    // This injector was created with only the connection helper provider, so that is the one
    // dependency this component supplies to it.
    switchServerReceiverMembersInjector.injectMembers(switchServerReceiver);
  }

  @Override
  public void inject(VpnConnectionReceiver vpnConnectionReceiver) {
    // VpnConnectionReceiver also gets a no-op injector, so this component sets none of its fields.
    MembersInjectors.<VpnConnectionReceiver>noOp().injectMembers(vpnConnectionReceiver);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    settingsActivityMembersInjector.injectMembers(settingsActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // MainActivity's injector draws on six providers. The navigation and ConnectableManager values
    // are shared across injections, while the other four are requested again each time.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(SliderLayout sliderLayout) {
    sliderLayoutMembersInjector.injectMembers(sliderLayout);
  }

  @Override
  public void inject(PopListActivity popListActivity) {
    popListActivityMembersInjector.injectMembers(popListActivity);
  }

  @Override
  public void inject(CountryListActivity countryListActivity) {
    countryListActivityMembersInjector.injectMembers(countryListActivity);
  }

  @Override
  public void inject(ConnectedLayout connectedLayout) {
    connectedLayoutMembersInjector.injectMembers(connectedLayout);
  }

  @Override
  public void inject(ConnectingLayout connectingLayout) {
    // ConnectingLayout is another no-op target of this component.
    MembersInjectors.<ConnectingLayout>noOp().injectMembers(connectingLayout);
  }

  /**
   * Collects the optional AppModule before the component is built.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // If appModule was never set, a default AppModule is made here. build() therefore always
      // passes a non-null module to initialize.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null argument throws a NullPointerException at once, so passing null is never treated
      // like leaving the module unset.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
