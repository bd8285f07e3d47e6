package com.cyvano.vpn.loadbalance;

public final class R {
    public R() {
    }
}
