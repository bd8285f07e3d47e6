package com.cyvano.vpn.http.di;

public final class R {
}
