package com.selrilia.supersol.data.mobileotp;

public final class R {
    private R() {}
}
