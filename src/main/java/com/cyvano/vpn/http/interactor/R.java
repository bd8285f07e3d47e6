package com.cyvano.vpn.http.interactor;

public final class R {
}
