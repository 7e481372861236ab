package com.selrilia.supersol.common;

public final class R {
    private R() {}
}
