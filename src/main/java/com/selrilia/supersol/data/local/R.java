package com.selrilia.supersol.data.local;

public final class R {
    private R() {}

    public static final class raw {
        public static int notification_a1 = 0x7f110001;
        public static int notification_a2 = 0x7f110002;
        public static int notification_a3 = 0x7f110003;
        public static int notification_a4 = 0x7f110004;
        public static int notification_a5 = 0x7f110005;
        public static int notification_a6 = 0x7f110006;
        public static int notification_a7 = 0x7f110007;
        public static int notification_a8 = 0x7f110008;
        private raw() {}
    }
}
