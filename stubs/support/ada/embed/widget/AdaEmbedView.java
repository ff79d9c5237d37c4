// Stand-in for the Ada support-chat SDK's view (support.ada.embed.widget.AdaEmbedView) with its
// Settings and MetaFields. No Ada chat service exists here: the view stays empty.
package support.ada.embed.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The settings path carries a chat handle and meta fields across a Parcel: MetaFields.Builder
 * collects fields in insertion order, Settings.Builder takes a built copy of them, writeToParcel
 * writes the handle and then the fields as a Bundle of strings, and CREATOR reads both back in
 * that order into a new Settings.
 */
public class AdaEmbedView extends FrameLayout {

    public AdaEmbedView(Context context) {
        super(context);
    }

    /**
     * Values handed to the chat with the conversation, by field name.
     */
    public static class MetaFields {
        private final Map<String, String> fields;

        private MetaFields(Map<String, String> fields) {
            this.fields = fields;
        }

        public static class Builder {
            private final Map<String, String> fields = new LinkedHashMap<>();

            public Builder setField(String key, String value) {
                fields.put(key, value);
                return this;
            }

            MetaFields build() {
                return new MetaFields(new LinkedHashMap<>(fields));
            }
        }
    }

    /**
     * The chat to open (the bot handle) and its meta fields; passed to AdaEmbedActivity as an
     * intent extra.
     */
    public static class Settings implements Parcelable {
        private final String handle;
        private final Map<String, String> metaFields;

        private Settings(String handle, Map<String, String> metaFields) {
            this.handle = handle;
            this.metaFields = metaFields;
        }

        public String getHandle() {
            return handle;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(handle);
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> entry : metaFields.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            dest.writeBundle(bundle);
        }

        public static final Creator<Settings> CREATOR = new Creator<Settings>() {
            @Override
            public Settings createFromParcel(Parcel source) {
                String handle = source.readString();
                Bundle bundle = source.readBundle(Settings.class.getClassLoader());
                Map<String, String> metaFields = new LinkedHashMap<>();
                for (String key : bundle.keySet()) {
                    metaFields.put(key, bundle.getString(key));
                }
                return new Settings(handle, metaFields);
            }

            @Override
            public Settings[] newArray(int size) {
                return new Settings[size];
            }
        };

        public static class Builder {
            private final String handle;
            private Map<String, String> metaFields = new LinkedHashMap<>();

            public Builder(String handle) {
                this.handle = handle;
            }

            public Builder metaFields(MetaFields.Builder metaFields) {
                this.metaFields = metaFields.build().fields;
                return this;
            }

            public Settings build() {
                return new Settings(handle, metaFields);
            }
        }
    }
}
