package com.cyvano.vpn.openvpn;

public final class R {
}
