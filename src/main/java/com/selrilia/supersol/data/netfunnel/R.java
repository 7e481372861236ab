package com.selrilia.supersol.data.netfunnel;

public final class R {
    private R() {}
}
