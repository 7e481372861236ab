package com.selrilia.supersol.data.remote;

public final class R {
    private R() {}
}
