package com.selrilia.supersol.data.sharedplatform;

public final class R {
    private R() {}
}
