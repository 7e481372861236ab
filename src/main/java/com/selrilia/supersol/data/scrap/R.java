package com.selrilia.supersol.data.scrap;

public final class R {
    private R() {}
}
