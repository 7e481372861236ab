package com.selrilia.supersol;

public final class R {
    private R() {}

    public static final class string {
        public static int default_web_client_id = 0x7f120095;
        public static int firebase_database_url = 0x7f1200b7;
        public static int gcm_defaultSenderId = 0x7f1200c3;
        public static int google_api_key = 0x7f1200c7;
        public static int google_app_id = 0x7f1200c8;
        public static int google_crash_reporting_api_key = 0x7f1200c9;
        public static int google_storage_bucket = 0x7f1200ca;
        public static int project_id = 0x7f1202e3;
        private string() {}
    }
}
