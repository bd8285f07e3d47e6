package com.cyvano.db.sqlite;

public final class R {}
