/*
 * Carries a tips payload (a type, a list of tip pages, a selected biomarker and an optional
 * disclaimer) between Android components as a Parcelable. Each of the three classes writes its
 * fields to a Parcel in a fixed order, and its protected Parcel constructor, called by its
 * CREATOR, reads them back in that same order. The outer bean nests the other two: the tip list
 * goes through writeTypedList and Tip.CREATOR, and the disclaimer goes through writeParcelable and
 * the Disclaimer class loader. A field added on one side must be added at the same position on the
 * other, or every later field is read from the wrong bytes.
 */
package com.syteto.ble2.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Chart tips: type 1 opens the tips screen, where each Tip is one page; selectBiomarker is set by
 * the app to pick the first page shown.
 */
public class ChartTipsBean implements Parcelable {
    private int type;
    /**
     * May be null: writeTypedList then writes a -1 length, and createTypedArrayList reads that
     * back as null, so a null list comes back as null, not as an empty list.
     */
    private List<Tip> tips;
    /**
     * Plain int, so it is 0 when never set, both after construction and after a parcel round trip.
     */
    private int selectBiomarker;
    /**
     * Optional: writeParcelable stores a null marker for null and readParcelable returns null for
     * it, so a missing disclaimer stays missing after the round trip.
     */
    private Disclaimer disclaimer;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Tip> getTips() {
        return tips;
    }

    public void setTips(List<Tip> tips) {
        this.tips = tips;
    }

    public int getSelectBiomarker() {
        return selectBiomarker;
    }

    public void setSelectBiomarker(int selectBiomarker) {
        this.selectBiomarker = selectBiomarker;
    }

    public Disclaimer getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(Disclaimer disclaimer) {
        this.disclaimer = disclaimer;
    }

    /**
     * One tip page. biomarker -1 and -2 are the generic tips; button picks the bottom action and
     * embedType 3 shows a web view instead of the image.
     */
    public static class Tip implements Parcelable {
        private String title;
        private String template;
        private String note;
        private int biomarker;
        private String image;
        private int button;
        private int embedType;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTemplate() {
            return template;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public int getBiomarker() {
            return biomarker;
        }

        public void setBiomarker(int biomarker) {
            this.biomarker = biomarker;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getButton() {
            return button;
        }

        public void setButton(int button) {
            this.button = button;
        }

        public int getEmbedType() {
            return embedType;
        }

        public void setEmbedType(int embedType) {
            this.embedType = embedType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the Tip wire format: three strings, an int, a string, then two ints,
            // and Tip(Parcel) reads exactly this sequence.
            dest.writeString(this.title);
            dest.writeString(this.template);
            dest.writeString(this.note);
            dest.writeInt(this.biomarker);
            dest.writeString(this.image);
            dest.writeInt(this.button);
            dest.writeInt(this.embedType);
        }

        public Tip() {
        }

        /**
         * Parcel data carries no field labels, so a read out of step with writeToParcel silently
         * shifts every later value instead of failing.
         */
        protected Tip(Parcel in) {
            this.title = in.readString();
            this.template = in.readString();
            this.note = in.readString();
            this.biomarker = in.readInt();
            this.image = in.readString();
            this.button = in.readInt();
            this.embedType = in.readInt();
        }

        /**
         * Used by the outer createTypedArrayList to rebuild each list element; newArray only
         * allocates an empty array of the requested size.
         */
        public static final Creator<Tip> CREATOR = new Creator<Tip>() {
            @Override
            public Tip createFromParcel(Parcel source) {
                return new Tip(source);
            }

            @Override
            public Tip[] newArray(int size) {
                return new Tip[size];
            }
        };
    }

    /**
     * type 1: content is rich text shown in place; type 2: content is a link to open.
     */
    public static class Disclaimer implements Parcelable {
        private int type;
        private String content;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Disclaimer wire format: the int type first, then the content string, read back in
            // the same order by Disclaimer(Parcel).
            dest.writeInt(this.type);
            dest.writeString(this.content);
        }

        public Disclaimer() {
        }

        protected Disclaimer(Parcel in) {
            this.type = in.readInt();
            this.content = in.readString();
        }

        /**
         * readParcelable reads the class name written by writeParcelable, resolves it through the
         * class loader it is given, and then calls this creator.
         */
        public static final Creator<Disclaimer> CREATOR = new Creator<Disclaimer>() {
            @Override
            public Disclaimer createFromParcel(Parcel source) {
                return new Disclaimer(source);
            }

            @Override
            public Disclaimer[] newArray(int size) {
                return new Disclaimer[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Outer order: type, tip list, selectBiomarker, disclaimer; the protected constructor
        // below mirrors it step by step.
        dest.writeInt(this.type);
        // Writes a count and then each Tip's own writeToParcel output without class names, which
        // is why the read side needs Tip.CREATOR explicitly.
        dest.writeTypedList(this.tips);
        dest.writeInt(this.selectBiomarker);
        // Unlike the list, this call also writes the class name, so the read side has to pass a
        // class loader to find the creator.
        dest.writeParcelable(this.disclaimer, flags);
    }

    public ChartTipsBean() {
    }

    protected ChartTipsBean(Parcel in) {
        this.type = in.readInt();
        this.tips = in.createTypedArrayList(Tip.CREATOR);
        this.selectBiomarker = in.readInt();
        // Disclaimer's class loader lets the stored class name resolve to Disclaimer.CREATOR; a
        // written null comes back as null.
        this.disclaimer = in.readParcelable(Disclaimer.class.getClassLoader());
    }

    public static final Creator<ChartTipsBean> CREATOR = new Creator<ChartTipsBean>() {
        @Override
        public ChartTipsBean createFromParcel(Parcel source) {
            return new ChartTipsBean(source);
        }

        @Override
        public ChartTipsBean[] newArray(int size) {
            return new ChartTipsBean[size];
        }
    };
}
