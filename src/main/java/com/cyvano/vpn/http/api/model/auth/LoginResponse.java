/*
 * Holds the fields of a login reply as LoganSquare maps them from JSON, with each property tied by
 * @JsonField to its snake_case key. The no-argument constructor lets the mapper create an empty
 * object and fill it in. The two full constructors build one directly, and the seven-argument form
 * leaves the auth member null, which is why its getter is marked @Nullable.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import org.jetbrains.annotations.Nullable;

@JsonObject
public class LoginResponse {

    @JsonField(name = "access_token")
    private String accessToken;

    @JsonField(name = "refresh_token")
    private String refreshToken;

    /**
     * Account type and status arrive as plain ints, and nothing here checks them against a range.
     */
    @JsonField(name = "account_type")
    private int accountType;

    @JsonField(name = "account_status")
    private int accountStatus;

    /**
     * Kept as a long so expiry values above 2147483647 fit without overflow; the same applies to
     * subEndEpoch.
     */
    @JsonField(name = "access_expire_epoch")
    private long accessExpireEpoch;

    @JsonField(name = "sub_end_epoch")
    private long subEndEpoch;

    @JsonField(name = "email")
    private String email;

    /**
     * Nested object read from the auth key. It stays null when the key is absent or when the
     * seven-argument constructor is used.
     */
    @JsonField(name = "auth")
    private LoginRequestAuth loginRequestAuth;

    /**
     * Leaves every field at its default, meaning 0 for numbers and null for references, until the
     * mapper or the setters fill it.
     */
    public LoginResponse() {

    }

    public LoginResponse(String accessToken,
                         String refreshToken,
                         int accountType,
                         int accountStatus,
                         long accessExpireEpoch,
                         long subEndEpoch,
                         String email,
                         LoginRequestAuth loginRequestAuth) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.accountType = accountType;
        this.accountStatus = accountStatus;
        this.accessExpireEpoch = accessExpireEpoch;
        this.subEndEpoch = subEndEpoch;
        this.email = email;
        this.loginRequestAuth = loginRequestAuth;
    }

    public LoginResponse(String accessToken,
                         String refreshToken,
                         int accountType,
                         int accountStatus,
                         long accessExpireEpoch,
                         long subEndEpoch,
                         String email) {
        // Delegates with null for the auth object, so getLoginRequestAuth() returns null until
        // setLoginRequestAuth is called.
        this(accessToken, refreshToken, accountType, accountStatus, accessExpireEpoch, subEndEpoch, email, null);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public int getAccountType() {
        return accountType;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public long getAccessExpireEpoch() {
        return accessExpireEpoch;
    }

    public long getSubEndEpoch() {
        return subEndEpoch;
    }

    public String getEmail() {
        return email;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setAccessExpireEpoch(long accessExpireEpoch) {
        this.accessExpireEpoch = accessExpireEpoch;
    }

    public void setSubEndEpoch(long subEndEpoch) {
        this.subEndEpoch = subEndEpoch;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Nullable
    public LoginRequestAuth getLoginRequestAuth() {
        return loginRequestAuth;
    }

    public void setLoginRequestAuth(LoginRequestAuth loginRequestAuth) {
        this.loginRequestAuth = loginRequestAuth;
    }
}
