/*
 * Login screen: onCreate injects the CredentialsManager and binds the two text fields and the
 * error label, and onLoginClick sends the typed username and password to the VPN SDK. A successful
 * login stores the pair, which ConnectionHelper later reads for every connection, and replaces
 * this screen with MainActivity; a failure shows the error's message.
 */
package com.dorvanex.vpn.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvanex.vpn.ConsumerVpnApplication;
import com.dorvanex.vpn.R;
import com.dorvanex.vpn.auth.CredentialsManager;

import javax.inject.Inject;

import kotlin.Unit;

public class LoginActivity extends Activity {

    @Inject
    CredentialsManager credentialsManager;

    private EditText usernameView;
    private EditText passwordView;
    private TextView errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConsumerVpnApplication.getAppComponent().inject(this);
        setContentView(R.layout.activity_login);
        usernameView = findViewById(R.id.username);
        passwordView = findViewById(R.id.password);
        errorView = findViewById(R.id.login_error);
    }

    public void onLoginClick(View view) {
        // Empty fields are sent as empty strings, since toString on the field text does not return
        // null.
        String username = usernameView.getText().toString();
        String password = passwordView.getText().toString();
        ConsumerVpnApplication.getVpnSdk().loginWithUsername(username, password).onNext(response -> {
            // Saved only in the success callback, so a rejected login leaves the stored pair
            // unchanged.
            credentialsManager.saveCredentials(username, password);
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return Unit.INSTANCE;
        }).onError(error -> {
            errorView.setText(error.getMessage());
            return Unit.INSTANCE;
        }).subscribe();
    }
}
