package com.selrilia.supersol.data;

public final class R {
    private R() {}
}
