package com.cyvano.http.api.logansquare;

public final class R {}
