package com.cyvano.http.api;

public final class R {}
