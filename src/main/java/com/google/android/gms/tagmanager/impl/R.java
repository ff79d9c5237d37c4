package com.google.android.gms.tagmanager.impl;

public final class R {
    private R() {
    }

    public static final class string {
        public static int tagmanager_preview_dialog_button = 2131953464;
        public static int tagmanager_preview_dialog_message = 2131953465;
        public static int tagmanager_preview_dialog_title = 2131953466;

        private string() {
        }
    }
}
