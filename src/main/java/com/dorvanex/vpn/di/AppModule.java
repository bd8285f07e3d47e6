/*
 * Dagger module that supplies the app's managers, the protocol tabs, the local database and the
 * networking pieces. Methods without @Singleton build a new object on each injection, so each
 * activity gets its own CredentialsManager and ConnectionHelper. Those marked @Singleton give one
 * instance per component, which is how SliderLayout and EncryptionPagerAdapter share one tab list.
 * Providers take their inputs as parameters, letting the graph pass Context into the managers and
 * the database into GetDatabase.
 */
package com.dorvanex.vpn.di;

import android.content.Context;
import android.net.ConnectivityManager;

import com.cyvano.db.sqlite.DatabaseImpl;
import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.IDatabase;
import com.cyvano.db.sqlite.IMigrationEvent;
import com.cyvano.db.sqlite.MigrationManager;
import com.cyvano.http.api.ApiAuthRequest;
import com.cyvano.http.api.AuthRequestExecutorFunction;
import com.cyvano.http.api.ResponseFunction;
import com.cyvano.http.connectivity.ConnectivityNetworkStateProvider;
import com.cyvano.http.connectivity.INetworkStateProvider;
import com.cyvano.vpn.db.sqlite.tables.FavoriteTable;
import com.cyvano.vpn.db.sqlite.tables.PingTable;
import com.cyvano.vpn.db.sqlite.tables.PopTable;
import com.cyvano.vpn.db.sqlite.tables.ProtocolTable;
import com.cyvano.vpn.db.sqlite.tables.ServerProtocolTable;
import com.cyvano.vpn.db.sqlite.tables.ServerStatusTable;
import com.cyvano.vpn.db.sqlite.tables.ServerTable;
import com.cyvano.vpn.http.interactor.update.UpdateDatabase;
import com.cyvano.vpn.sdk.config.DatabaseConfig;
import com.cyvano.vpn.sdk.model.VpnProtocolOptions;
import com.dorvanex.vpn.adapters.EncryptionPagerAdapter;
import com.dorvanex.vpn.auth.CredentialsManager;
import com.dorvanex.vpn.helpers.ConnectionHelper;
import com.dorvanex.vpn.holders.EncryptionPagerHolder;
import com.dorvanex.vpn.managers.AccountManager;
import com.dorvanex.vpn.managers.NavigationManager;
import com.dorvanex.vpn.managers.SettingsManager;
import com.dorvanex.vpn.managers.VpnNotificationManager;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Singleton;

@Module
public class AppModule {

    /**
     * Set only by the Context constructor; the no-argument constructor leaves it null, and the
     * Context factory throws when asked for a null Context.
     */
    private Context context;

    public AppModule() {
    }

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    Context provideContext() {
        return context;
    }

    @Provides
    CredentialsManager provideAuthManager(Context context) {
        return new CredentialsManager(context);
    }

    @Provides
    SettingsManager provideSettingsManager(Context context) {
        return new SettingsManager(context);
    }

    @Provides
    AccountManager providesAccountManager(CredentialsManager credentialsManager) {
        // Gets its own CredentialsManager instance; stored state is shared through that class's
        // preferences file, not through the object.
        return new AccountManager(credentialsManager);
    }

    @Provides
    ConnectionHelper providesConnectionHelper(VpnNotificationManager notificationManager,
            CredentialsManager credentialsManager, SettingsManager settingsManager) {
        return new ConnectionHelper(notificationManager, credentialsManager, settingsManager);
    }

    @Provides
    @Singleton
    NavigationManager provideNavigationProvider() {
        return new NavigationManager();
    }

    @Provides
    @Singleton
    List<EncryptionPagerHolder> providesEncrryptionTabs(SettingsManager settingsManager) {
        List<EncryptionPagerHolder> tabs = new ArrayList<>();
        // One tab per VpnProtocolOptions value in values() order, each titled with its toString,
        // so page n holds the nth constant.
        for (VpnProtocolOptions protocol : VpnProtocolOptions.values()) {
            tabs.add(new EncryptionPagerHolder(protocol, protocol.toString()));
        }
        return tabs;
    }

    @Provides
    EncryptionPagerAdapter providesEncryptionAdapter(List<EncryptionPagerHolder> tabs) {
        return new EncryptionPagerAdapter(tabs);
    }

    @Provides
    @Singleton
    IDatabase provideDatabase() {
        // Name and version come from DatabaseConfig; all seven tables are registered before the
        // instance is handed out.
        DatabaseImpl database = new DatabaseImpl(DatabaseConfig.DB_NAME, DatabaseConfig.DB_VERSION);
        database.addTable(new ServerTable());
        database.addTable(new PopTable());
        database.addTable(new ProtocolTable());
        database.addTable(new ServerProtocolTable());
        database.addTable(new FavoriteTable());
        database.addTable(new ServerStatusTable());
        database.addTable(new PingTable());
        return database;
    }

    @Provides
    @Singleton
    GetDatabase provideGetDatabase(Context context, IDatabase database, MigrationManager migrationManager) {
        return new GetDatabase(context, database, migrationManager);
    }

    @Provides
    MigrationManager provideMigrationManager() {
        return new MigrationManager(Collections.<IMigrationEvent>emptyList());
    }

    @Provides
    INetworkStateProvider provideNetworkStateProvider(Context context) {
        // Wraps the system ConnectivityManager obtained from this module's Context.
        return new ConnectivityNetworkStateProvider(
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    @Provides
    ResponseFunction provideResponseFunction() {
        return new ResponseFunction();
    }

    @Provides
    ApiAuthRequest provideAuthRequest(AuthRequestExecutorFunction authRequestExecutorFunction,
            ResponseFunction responseFunction) {
        // Builds a raw ApiAuthRequest from the injected executor function and a ResponseFunction
        // created per provision.
        return new ApiAuthRequest<>(authRequestExecutorFunction, responseFunction);
    }

    @Provides
    UpdateDatabase provideUpdateDatabase(UpdateDatabase updateDatabase) {
        return updateDatabase;
    }
}
