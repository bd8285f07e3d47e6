package com.cyvano.vpn.http.api;

public final class R {
}
