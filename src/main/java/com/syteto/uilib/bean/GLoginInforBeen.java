/*
 * Holds one signed-in account's profile, cycle settings, device binding and partner data, and
 * moves it between components through a Parcel. Most numeric fields are boxed so a null value
 * survives parcelling, while accountType and partnerId are plain ints and blackSn is a plain
 * boolean. The two integer lists go through writeIntList and readIntList, which keep null apart
 * from empty. The nested clinic and partner records are written as Parcelables. Apart from
 * isSpecialAccountType, the accessors only read and store fields.
 */
package com.syteto.uilib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.syteto.personal_centerlibrary.gbean.ClinicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in account as returned by the user-info endpoints (main user and partner share this
 * shape) and cached in MMKV under "userInfor". accountType is not sent by the server: the login
 * screens set it to 0 for a main user and 1 for a partner before storing the record.
 * Parcelable by hand: writeToParcel and the Parcel constructor must keep the same field order.
 */
public class GLoginInforBeen implements Parcelable {

    /**
     * Boxed, like most numeric fields here: null until set, and written with writeValue so that
     * null survives a parcel round trip.
     */
    private Integer userId;
    private Integer realUserId;
    private String realUserIdForLogEvent;
    /**
     * A plain int, so it starts at 0 and is parcelled with writeInt; it can never be null.
     */
    private int accountType;
    /**
     * Also a plain int, 0 when never set.
     */
    private int partnerId;
    /**
     * Null means not special; isSpecialAccountType tests only for null, not for a particular
     * value.
     */
    private Integer specialAccountType;
    private String email;
    private String firstName;
    private String lastName;
    private String nickname;
    private String userFirstName;
    private String userLastName;
    private String avatar;
    private String registerTime;
    private String countryCode;
    private String continentCode;
    private Integer fresh;
    private Integer birthYear;
    /**
     * birthMonth and birthDay are stored and parcelled as text, unlike birthYear, which is a boxed
     * Integer.
     */
    private String birthMonth;
    private String birthDay;
    private Integer avgLenPeriod;
    private Integer avgLenCycle;
    private String recentPeriod;
    private Integer periodFlagSwitch;
    private Integer periodFlag;
    private Integer cycleFlag;
    private String goalStatus;
    private String goalStatusDescription;
    /**
     * Both lists may be null; the parcel helpers keep a null list distinct from an empty one.
     */
    private List<Integer> goalStatusOptions;
    private List<Integer> conditions;
    private Integer hormonalBirthControl;
    private Integer trackingMenopause;
    private Integer remindFlag;
    private String remindTime;
    private String bindDevice;
    private String bindVersion;
    private String bindTime;
    private String sn;
    private String firstBindDeviceTime;
    private String firstBindBbtTime;
    /**
     * A plain boolean, carried as one byte in the parcel.
     */
    private boolean blackSn;
    private Integer trialStatus;
    private Integer amazonUser;
    private Integer goodUser;
    /**
     * Written with writeParcelable, so ClinicBean has to implement Parcelable for this class to
     * compile.
     */
    private ClinicBean clinic;
    private Partner partner;

    /**
     * Leaves reference and boxed fields null, accountType and partnerId at 0, and blackSn false.
     */
    public GLoginInforBeen() {
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them. A field read out of place
     * takes the next field's bytes, so every later value shifts or the read fails.
     */
    protected GLoginInforBeen(Parcel in) {
        // readValue returns null when null was written, because writeValue stores a type tag
        // before each value.
        userId = (Integer) in.readValue(Integer.class.getClassLoader());
        realUserId = (Integer) in.readValue(Integer.class.getClassLoader());
        realUserIdForLogEvent = in.readString();
        // These two pair with the writeInt calls for accountType and partnerId, so they read raw
        // ints with no type tag.
        accountType = in.readInt();
        partnerId = in.readInt();
        specialAccountType = (Integer) in.readValue(Integer.class.getClassLoader());
        email = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        nickname = in.readString();
        userFirstName = in.readString();
        userLastName = in.readString();
        avatar = in.readString();
        registerTime = in.readString();
        countryCode = in.readString();
        continentCode = in.readString();
        fresh = (Integer) in.readValue(Integer.class.getClassLoader());
        birthYear = (Integer) in.readValue(Integer.class.getClassLoader());
        birthMonth = in.readString();
        birthDay = in.readString();
        avgLenPeriod = (Integer) in.readValue(Integer.class.getClassLoader());
        avgLenCycle = (Integer) in.readValue(Integer.class.getClassLoader());
        recentPeriod = in.readString();
        periodFlagSwitch = (Integer) in.readValue(Integer.class.getClassLoader());
        periodFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        cycleFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        goalStatus = in.readString();
        goalStatusDescription = in.readString();
        // The same helpers run in the same order on write, so goalStatusOptions comes before
        // conditions here too.
        goalStatusOptions = readIntList(in);
        conditions = readIntList(in);
        hormonalBirthControl = (Integer) in.readValue(Integer.class.getClassLoader());
        trackingMenopause = (Integer) in.readValue(Integer.class.getClassLoader());
        remindFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        remindTime = in.readString();
        bindDevice = in.readString();
        bindVersion = in.readString();
        bindTime = in.readString();
        sn = in.readString();
        firstBindDeviceTime = in.readString();
        firstBindBbtTime = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel stores.
        blackSn = in.readByte() != 0;
        trialStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        amazonUser = (Integer) in.readValue(Integer.class.getClassLoader());
        goodUser = (Integer) in.readValue(Integer.class.getClassLoader());
        // A null clinic or partner was written as a null class name, and reading it back gives
        // null.
        clinic = in.readParcelable(ClinicBean.class.getClassLoader());
        partner = in.readParcelable(Partner.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed fields because writeInt would unbox them and throw a
        // NullPointerException on null.
        dest.writeValue(userId);
        dest.writeValue(realUserId);
        dest.writeString(realUserIdForLogEvent);
        dest.writeInt(accountType);
        dest.writeInt(partnerId);
        dest.writeValue(specialAccountType);
        dest.writeString(email);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(nickname);
        dest.writeString(userFirstName);
        dest.writeString(userLastName);
        dest.writeString(avatar);
        dest.writeString(registerTime);
        dest.writeString(countryCode);
        dest.writeString(continentCode);
        dest.writeValue(fresh);
        dest.writeValue(birthYear);
        dest.writeString(birthMonth);
        dest.writeString(birthDay);
        dest.writeValue(avgLenPeriod);
        dest.writeValue(avgLenCycle);
        dest.writeString(recentPeriod);
        dest.writeValue(periodFlagSwitch);
        dest.writeValue(periodFlag);
        dest.writeValue(cycleFlag);
        dest.writeString(goalStatus);
        dest.writeString(goalStatusDescription);
        // A null or empty list costs one int here; a non-empty list also writes one tagged value
        // per element.
        writeIntList(dest, goalStatusOptions);
        writeIntList(dest, conditions);
        dest.writeValue(hormonalBirthControl);
        dest.writeValue(trackingMenopause);
        dest.writeValue(remindFlag);
        dest.writeString(remindTime);
        dest.writeString(bindDevice);
        dest.writeString(bindVersion);
        dest.writeString(bindTime);
        dest.writeString(sn);
        dest.writeString(firstBindDeviceTime);
        dest.writeString(firstBindBbtTime);
        // Stores 1 for true and 0 for false, since the boolean goes out as a single byte.
        dest.writeByte((byte) (blackSn ? 1 : 0));
        dest.writeValue(trialStatus);
        dest.writeValue(amazonUser);
        dest.writeValue(goodUser);
        // flags is passed on so the nested records see the same write context as this one.
        dest.writeParcelable(clinic, flags);
        dest.writeParcelable(partner, flags);
    }

    /** A null list is written as size -1 so it reads back as null, not as an empty list. */
    private static void writeIntList(Parcel dest, List<Integer> list) {
        if (list == null) {
            // The marker -1 cannot be a real size, so readIntList can tell it apart from 0, which
            // means an empty list.
            dest.writeInt(-1);
            return;
        }
        // For example, [4, 7] is written as 2, then 4, then 7, with each element tagged by
        // writeValue.
        dest.writeInt(list.size());
        for (Integer value : list) {
            // writeValue keeps a null element as null instead of failing on unboxing.
            dest.writeValue(value);
        }
    }

    /**
     * Mirrors writeIntList: size -1 gives null, 0 gives an empty ArrayList, and 2 reads two tagged
     * values.
     */
    private static List<Integer> readIntList(Parcel in) {
        int size = in.readInt();
        if (size < 0) {
            return null;
        }
        // The capacity is the known size, so the list never grows while filling.
        List<Integer> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add((Integer) in.readValue(Integer.class.getClassLoader()));
        }
        return list;
    }

    @Override
    public int describeContents() {
        // 0 because no field carries a file descriptor.
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR when unparcelling, so it must stay public,
     * static and named that way.
     */
    public static final Creator<GLoginInforBeen> CREATOR = new Creator<GLoginInforBeen>() {
        @Override
        public GLoginInforBeen createFromParcel(Parcel in) {
            return new GLoginInforBeen(in);
        }

        @Override
        public GLoginInforBeen[] newArray(int size) {
            // Returns an array of nulls; the framework fills it when reading typed arrays.
            return new GLoginInforBeen[size];
        }
    };

    /** Any account type the server sends marks a special account (such accounts hide some profile entries). */
    public boolean isSpecialAccountType() {
        // Even a value of 0 returns true; only a null field gives false.
        return specialAccountType != null;
    }

    /**
     * May be null, since the field is boxed.
     */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getRealUserId() {
        return realUserId;
    }

    public void setRealUserId(Integer realUserId) {
        this.realUserId = realUserId;
    }

    public String getRealUserIdForLogEvent() {
        return realUserIdForLogEvent;
    }

    public void setRealUserIdForLogEvent(String realUserIdForLogEvent) {
        this.realUserIdForLogEvent = realUserIdForLogEvent;
    }

    /**
     * 0 if no setter has run, which by the class rule means a main user.
     */
    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    /**
     * 0 when never set, as for any plain int field here.
     */
    public int getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    /**
     * The raw value behind isSpecialAccountType; null when the server sent none.
     */
    public Integer getSpecialAccountType() {
        return specialAccountType;
    }

    public void setSpecialAccountType(Integer specialAccountType) {
        this.specialAccountType = specialAccountType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getContinentCode() {
        return continentCode;
    }

    public void setContinentCode(String continentCode) {
        this.continentCode = continentCode;
    }

    public Integer getFresh() {
        return fresh;
    }

    public void setFresh(Integer fresh) {
        this.fresh = fresh;
    }

    /**
     * May be null, unlike the text fields birthMonth and birthDay next to it, which are null only
     * if never set.
     */
    public Integer getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(Integer birthYear) {
        this.birthYear = birthYear;
    }

    public String getBirthMonth() {
        return birthMonth;
    }

    public void setBirthMonth(String birthMonth) {
        this.birthMonth = birthMonth;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public Integer getAvgLenPeriod() {
        return avgLenPeriod;
    }

    public void setAvgLenPeriod(Integer avgLenPeriod) {
        this.avgLenPeriod = avgLenPeriod;
    }

    public Integer getAvgLenCycle() {
        return avgLenCycle;
    }

    public void setAvgLenCycle(Integer avgLenCycle) {
        this.avgLenCycle = avgLenCycle;
    }

    public String getRecentPeriod() {
        return recentPeriod;
    }

    public void setRecentPeriod(String recentPeriod) {
        this.recentPeriod = recentPeriod;
    }

    public Integer getPeriodFlagSwitch() {
        return periodFlagSwitch;
    }

    public void setPeriodFlagSwitch(Integer periodFlagSwitch) {
        this.periodFlagSwitch = periodFlagSwitch;
    }

    public Integer getPeriodFlag() {
        return periodFlag;
    }

    public void setPeriodFlag(Integer periodFlag) {
        this.periodFlag = periodFlag;
    }

    public Integer getCycleFlag() {
        return cycleFlag;
    }

    public void setCycleFlag(Integer cycleFlag) {
        this.cycleFlag = cycleFlag;
    }

    public String getGoalStatus() {
        return goalStatus;
    }

    public void setGoalStatus(String goalStatus) {
        this.goalStatus = goalStatus;
    }

    public String getGoalStatusDescription() {
        return goalStatusDescription;
    }

    public void setGoalStatusDescription(String goalStatusDescription) {
        this.goalStatusDescription = goalStatusDescription;
    }

    /**
     * Returns the stored list itself, not a copy, so caller changes show up in this record and in
     * any later parcel.
     */
    public List<Integer> getGoalStatusOptions() {
        return goalStatusOptions;
    }

    /**
     * Keeps the given reference; passing null makes it parcel as size -1.
     */
    public void setGoalStatusOptions(List<Integer> goalStatusOptions) {
        this.goalStatusOptions = goalStatusOptions;
    }

    /**
     * The same as goalStatusOptions: the live list, which may be null.
     */
    public List<Integer> getConditions() {
        return conditions;
    }

    public void setConditions(List<Integer> conditions) {
        this.conditions = conditions;
    }

    public Integer getHormonalBirthControl() {
        return hormonalBirthControl;
    }

    public void setHormonalBirthControl(Integer hormonalBirthControl) {
        this.hormonalBirthControl = hormonalBirthControl;
    }

    public Integer getTrackingMenopause() {
        return trackingMenopause;
    }

    public void setTrackingMenopause(Integer trackingMenopause) {
        this.trackingMenopause = trackingMenopause;
    }

    public Integer getRemindFlag() {
        return remindFlag;
    }

    public void setRemindFlag(Integer remindFlag) {
        this.remindFlag = remindFlag;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getBindDevice() {
        return bindDevice;
    }

    public void setBindDevice(String bindDevice) {
        this.bindDevice = bindDevice;
    }

    public String getBindVersion() {
        return bindVersion;
    }

    public void setBindVersion(String bindVersion) {
        this.bindVersion = bindVersion;
    }

    public String getBindTime() {
        return bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getFirstBindDeviceTime() {
        return firstBindDeviceTime;
    }

    public void setFirstBindDeviceTime(String firstBindDeviceTime) {
        this.firstBindDeviceTime = firstBindDeviceTime;
    }

    public String getFirstBindBbtTime() {
        return firstBindBbtTime;
    }

    public void setFirstBindBbtTime(String firstBindBbtTime) {
        this.firstBindBbtTime = firstBindBbtTime;
    }

    /**
     * false unless set, since the field is a plain boolean.
     */
    public boolean isBlackSn() {
        return blackSn;
    }

    public void setBlackSn(boolean blackSn) {
        this.blackSn = blackSn;
    }

    public Integer getTrialStatus() {
        return trialStatus;
    }

    public void setTrialStatus(Integer trialStatus) {
        this.trialStatus = trialStatus;
    }

    public Integer getAmazonUser() {
        return amazonUser;
    }

    public void setAmazonUser(Integer amazonUser) {
        this.amazonUser = amazonUser;
    }

    public Integer getGoodUser() {
        return goodUser;
    }

    public void setGoodUser(Integer goodUser) {
        this.goodUser = goodUser;
    }

    /**
     * Null when no clinic was set or a null one was parcelled.
     */
    public ClinicBean getClinic() {
        return clinic;
    }

    public void setClinic(ClinicBean clinic) {
        this.clinic = clinic;
    }

    /**
     * Null when the account has no partner record, including after a parcel round trip of a null
     * partner.
     */
    public Partner getPartner() {
        return partner;
    }

    public void setPartner(Partner partner) {
        this.partner = partner;
    }

    /** The invited partner of a main account; partnerStatus "0" is a pending invitation. */
    public static class Partner implements Parcelable {
        /**
         * Both fields are text. A status is compared as a string such as "0", not as a number.
         */
        private String partnerEmail;
        private String partnerStatus;

        public Partner() {
        }

        /**
         * Reads the email and then the status, the same order writeToParcel uses; swapping either
         * side swaps the two values.
         */
        protected Partner(Parcel in) {
            partnerEmail = in.readString();
            partnerStatus = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Email first, then status; the Parcel constructor depends on this order.
            dest.writeString(partnerEmail);
            dest.writeString(partnerStatus);
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        /**
         * Used when the outer record reads its partner back with readParcelable.
         */
        public static final Creator<Partner> CREATOR = new Creator<Partner>() {
            @Override
            public Partner createFromParcel(Parcel in) {
                return new Partner(in);
            }

            @Override
            public Partner[] newArray(int size) {
                // An array of nulls for the framework to fill.
                return new Partner[size];
            }
        };

        public String getPartnerEmail() {
            return partnerEmail;
        }

        public void setPartnerEmail(String partnerEmail) {
            this.partnerEmail = partnerEmail;
        }

        /**
         * Text, so a pending invitation is checked with "0".equals(status) rather than a numeric
         * compare.
         */
        public String getPartnerStatus() {
            return partnerStatus;
        }

        /**
         * Stored as given; null is parcelled as a null string and reads back as null.
         */
        public void setPartnerStatus(String partnerStatus) {
            this.partnerStatus = partnerStatus;
        }
    }
}
