/*
 * Drives LoginActivity through its fields and login handler against the local API server and
 * checks both outcomes. A successful login saves the credentials and starts MainActivity; a wrong
 * password shows the server's message and saves nothing. setUp builds the activity before any
 * login, so each test starts with empty fields, and tearDown stops the server at once.
 */
package com.dorvanex.vpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.dorvanex.vpn.R;
import com.dorvanex.vpn.TestApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private HttpServer api;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        api = TestApp.startApi();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        api.stop(0);
    }

    private void logIn(String password) {
        ((EditText) login.findViewById(R.id.username)).setText("alice");
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.onLoginClick(null);
    }

    @Test
    public void logInStoresTheCredentialsAndOpensMain() {
        logIn("alice-pass");
        // The login answer arrives on the main looper, so the test waits until the activity is
        // finishing.
        TestApp.await(login::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("alice", login.credentialsManager.getUsername());
        assertEquals("alice-pass", login.credentialsManager.getPassword());
    }

    @Test
    public void wrongPasswordShowsTheServersReason() {
        TextView error = login.findViewById(R.id.login_error);
        logIn("wrong");
        // The error text appears once the failed answer has been handled.
        TestApp.await(() -> error.length() > 0);

        assertEquals("Invalid username or password", error.getText().toString());
        assertFalse(login.isFinishing());
        // After a failed login, no username is stored.
        assertNull(login.credentialsManager.getUsername());
    }
}
