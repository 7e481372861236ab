package com.selrilia.supersol.data.rsign;

public final class R {
    private R() {}
}
