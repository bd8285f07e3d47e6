package com.cyvano.vpn.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cyvano.vpn.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.3.16684";

  public static final String ENDPOINT = "https://api.service.example/v3%s";

  public static final String LOGIN_API = "/login";

  public static final String TOKEN_REFRESH_API = "/refresh";

  public static final String SERVER_LIST_API = "/servers";

  public static final String PROTOCOL_LIST_API = "/protocols";

  public static final String CLIENT = "Android-1.3.16684b1";

  public static final String IP_GEO = "https://geo.service.example/v2?apikey=YOUR_API_KEY";
}
