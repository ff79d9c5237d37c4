// Stand-in for the Kustomer chat SDK's generated R class: its names point at the app's own resources.
package com.kustomer.ui;

public final class R {
    public static final class string {
        public static final int kus_notification_activity = mira.fertilitytracker.android_us.R.string.kus_notification_activity;
        public static final int kus_chat = mira.fertilitytracker.android_us.R.string.kus_chat;
        public static final int kus_channel_id = mira.fertilitytracker.android_us.R.string.kus_channel_id;
        public static final int kus_channel_name = mira.fertilitytracker.android_us.R.string.kus_channel_name;
        public static final int kus_channel_description = mira.fertilitytracker.android_us.R.string.kus_channel_description;
    }

    public static final class drawable {
        public static final int ic_kus_chat_notification = mira.fertilitytracker.android_us.R.drawable.ic_kus_chat_notification;
    }
}
