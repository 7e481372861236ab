package com.selrilia.example.shbdeviceuniqueid;

public final class R {
    private R() {}
    public static final class string {
        public static int app_name = 2131886139;
        private string() {}
    }
}
