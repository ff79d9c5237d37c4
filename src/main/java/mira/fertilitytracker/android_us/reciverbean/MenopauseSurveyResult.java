/*
 * Holds one set of menopause questionnaire answers and passes it between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel walk the same fourteen values in the same
 * order, which is not the field declaration order, and CREATOR wraps the constructor. The Integer
 * lists go through the generic writeList/readList pair, while the Medications and Symptoms lists
 * use typed-list calls with their nested CREATORs, so the two kinds restore a null list
 * differently. Getters and setters pass values and list references straight through.
 */
package mira.fertilitytracker.android_us.reciverbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MenopauseSurveyResult implements Parcelable {

    /**
     * everPregnant : 1
     * hrt : 1
     * hrtTypes : [1]
     * id : 11
     * medications : [{"name":"1","unit":"1","value":"1"}]
     * menopauseGoals : [1]
     * menopauseSymptoms : [{"level":1,"value":10}]
     * motherEnterAge : 10
     * pageCode : 2
     * physicallyActive : 1
     * physicallyActiveTypes : [1]
     * procedures : [1]
     * regularPeriods : [1]
     * takeMedication : 1
     */

    private int everPregnant;
    private int hrt;
    /**
     * id is the only long and is written with writeLong; reading it with readInt would take only
     * half of it and shift every later field.
     */
    private long id;
    private int motherEnterAge;
    private int pageCode;
    private int physicallyActive;
    private int takeMedication;
    /**
     * Every Integer list is written with writeList, which stores a type tag before each element,
     * so entries are restored as boxed Integers.
     */
    private List<Integer> hrtTypes;
    private List<Medications> medications;
    private List<Integer> menopauseGoals;
    private List<Symptoms> menopauseSymptoms;
    private List<Integer> physicallyActiveTypes;
    private List<Integer> procedures;
    private List<Integer> regularPeriods;

    /**
     * Each Integer list is first set to a new ArrayList and then filled by readList. readList adds
     * elements only while a positive count remains, so a list written as null is restored as
     * empty. medications and menopauseSymptoms, read with createTypedArrayList, are restored as
     * null instead.
     */
    protected MenopauseSurveyResult(Parcel in) {
        everPregnant = in.readInt();
        hrt = in.readInt();
        hrtTypes = new ArrayList<>();
        // readList consults the loader only for elements that need a class lookup; Integers are
        // decoded from the type tag that writeList stored.
        in.readList(hrtTypes, Integer.class.getClassLoader());
        id = in.readLong();
        medications = in.createTypedArrayList(Medications.CREATOR);
        menopauseGoals = new ArrayList<>();
        in.readList(menopauseGoals, Integer.class.getClassLoader());
        menopauseSymptoms = in.createTypedArrayList(Symptoms.CREATOR);
        motherEnterAge = in.readInt();
        pageCode = in.readInt();
        physicallyActive = in.readInt();
        physicallyActiveTypes = new ArrayList<>();
        in.readList(physicallyActiveTypes, Integer.class.getClassLoader());
        procedures = new ArrayList<>();
        in.readList(procedures, Integer.class.getClassLoader());
        regularPeriods = new ArrayList<>();
        in.readList(regularPeriods, Integer.class.getClassLoader());
        takeMedication = in.readInt();
    }

    /**
     * The write order is hrt types after hrt and id after hrtTypes; any reordering here must be
     * repeated in the constructor, or values land in the wrong fields without an error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(everPregnant);
        dest.writeInt(hrt);
        dest.writeList(hrtTypes);
        dest.writeLong(id);
        // writeTypedList stores a count and then each Medications object's three strings, which
        // the constructor turns back into objects with Medications.CREATOR.
        dest.writeTypedList(medications);
        dest.writeList(menopauseGoals);
        dest.writeTypedList(menopauseSymptoms);
        dest.writeInt(motherEnterAge);
        dest.writeInt(pageCode);
        dest.writeInt(physicallyActive);
        dest.writeList(physicallyActiveTypes);
        dest.writeList(procedures);
        dest.writeList(regularPeriods);
        dest.writeInt(takeMedication);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild the result from a Parcel and newArray to size
     * typed arrays of it.
     */
    public static final Creator<MenopauseSurveyResult> CREATOR = new Creator<MenopauseSurveyResult>() {
        @Override
        public MenopauseSurveyResult createFromParcel(Parcel in) {
            return new MenopauseSurveyResult(in);
        }

        @Override
        public MenopauseSurveyResult[] newArray(int size) {
            return new MenopauseSurveyResult[size];
        }
    };

    public int getEverPregnant() {
        return everPregnant;
    }

    public void setEverPregnant(int everPregnant) {
        this.everPregnant = everPregnant;
    }

    public int getHrt() {
        return hrt;
    }

    public void setHrt(int hrt) {
        this.hrt = hrt;
    }

    public List<Integer> getHrtTypes() {
        return hrtTypes;
    }

    public void setHrtTypes(List<Integer> hrtTypes) {
        this.hrtTypes = hrtTypes;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<Medications> getMedications() {
        return medications;
    }

    public void setMedications(List<Medications> medications) {
        this.medications = medications;
    }

    public List<Integer> getMenopauseGoals() {
        return menopauseGoals;
    }

    public void setMenopauseGoals(List<Integer> menopauseGoals) {
        this.menopauseGoals = menopauseGoals;
    }

    public List<Symptoms> getMenopauseSymptoms() {
        return menopauseSymptoms;
    }

    public void setMenopauseSymptoms(List<Symptoms> menopauseSymptoms) {
        this.menopauseSymptoms = menopauseSymptoms;
    }

    public int getMotherEnterAge() {
        return motherEnterAge;
    }

    public void setMotherEnterAge(int motherEnterAge) {
        this.motherEnterAge = motherEnterAge;
    }

    public int getPageCode() {
        return pageCode;
    }

    public void setPageCode(int pageCode) {
        this.pageCode = pageCode;
    }

    public int getPhysicallyActive() {
        return physicallyActive;
    }

    public void setPhysicallyActive(int physicallyActive) {
        this.physicallyActive = physicallyActive;
    }

    public List<Integer> getPhysicallyActiveTypes() {
        return physicallyActiveTypes;
    }

    public void setPhysicallyActiveTypes(List<Integer> physicallyActiveTypes) {
        this.physicallyActiveTypes = physicallyActiveTypes;
    }

    public List<Integer> getProcedures() {
        return procedures;
    }

    public void setProcedures(List<Integer> procedures) {
        this.procedures = procedures;
    }

    public List<Integer> getRegularPeriods() {
        return regularPeriods;
    }

    public void setRegularPeriods(List<Integer> regularPeriods) {
        this.regularPeriods = regularPeriods;
    }

    public int getTakeMedication() {
        return takeMedication;
    }

    public void setTakeMedication(int takeMedication) {
        this.takeMedication = takeMedication;
    }

    /**
     * One medication answer with name, unit and value all kept as strings, as in the sample, where
     * each is "1", so numeric values are never parsed here.
     */
    public static final class Medications implements Parcelable {
        /**
         * name : 1
         * unit : 1
         * value : 1
         */

        private String name;
        private String unit;
        private String value;

        /**
         * Leaves all three strings null; writeString and readString carry null through, so an
         * unset entry comes back unset.
         */
        public Medications() {
        }

        /**
         * Reads name, unit and value in the order writeToParcel writes them; all are strings, so a
         * swapped order would exchange values without error.
         */
        protected Medications(Parcel in) {
            name = in.readString();
            unit = in.readString();
            value = in.readString();
        }

        /**
         * The outer constructor uses this through createTypedArrayList to rebuild each medications
         * entry.
         */
        public static final Creator<Medications> CREATOR = new Creator<Medications>() {
            @Override
            public Medications createFromParcel(Parcel in) {
                return new Medications(in);
            }

            @Override
            public Medications[] newArray(int size) {
                return new Medications[size];
            }
        };

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(unit);
            dest.writeString(value);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One symptom answer held as two ints, for example level 1 with value 10 in the sample.
     */
    public static final class Symptoms implements Parcelable {
        /**
         * level : 1
         * value : 10
         */

        private int level;
        private int value;

        public Symptoms() {
        }

        /**
         * Reads level before value; both are ints, so swapping the reads would exchange them
         * silently.
         */
        protected Symptoms(Parcel in) {
            level = in.readInt();
            value = in.readInt();
        }

        /**
         * The outer constructor uses this through createTypedArrayList to rebuild each
         * menopauseSymptoms entry.
         */
        public static final Creator<Symptoms> CREATOR = new Creator<Symptoms>() {
            @Override
            public Symptoms createFromParcel(Parcel in) {
                return new Symptoms(in);
            }

            @Override
            public Symptoms[] newArray(int size) {
                return new Symptoms[size];
            }
        };

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(level);
            dest.writeInt(value);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
