package com.selrilia.supersol.data.system;

public final class R {
    private R() {}
}
