package com.telrenor.sauth.client;

/**
 * Resources of the simple-auth client's biometric prompt dialog (src/main/res: layout
 * biometric_prompt_dialog_content, values/sauth_client.xml). The ids are pinned by the resource link.
 */
public final class R {
    public static final class attr {
        public static int biometricPromptDialogTheme = 2130969984;

        private attr() {}
    }

    public static final class id {
        public static int description = 2131362086;
        public static int fingerprint_icon = 2131363842;
        public static int status = 2131363841;
        public static int subtitle = 2131363840;

        private id() {}
    }

    public static final class layout {
        public static int biometric_prompt_dialog_content = 2131558912;

        private layout() {}
    }

    public static final class style {
        public static int Theme_BiometricPromptDialog = 2131953024;

        private style() {}
    }

    private R() {}
}
