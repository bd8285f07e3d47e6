package com.cyvano.vpn.db.sqlite;

public final class R {
}
