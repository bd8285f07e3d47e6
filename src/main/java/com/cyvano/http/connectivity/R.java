package com.cyvano.http.connectivity;

public final class R {}
