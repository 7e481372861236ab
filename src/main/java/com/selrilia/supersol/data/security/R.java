package com.selrilia.supersol.data.security;

public final class R {
    private R() {}
}
