package com.garvarel.bigcore;

public final class R {
    private R() {
    }

    public final static class drawable {
        private drawable() {
        }

        public static int btn_big_close = 2131231266;
    }

    public final static class string {
        private string() {
        }

        public static int app_name = 2131886139;
    }
}
