/*
 * Holds the menopause stage result the app receives and passes it between Android components as a
 * Parcelable. The protected Parcel constructor reads the same eleven fields that writeToParcel
 * writes, in the same order, and CREATOR calls that constructor. TestingPlan and
 * MenopauseReportsDate are nested Parcelables that follow the same pattern and fill two of the
 * list fields, while HormonesDataRange is read through its own class loader. Getters return, and
 * setters store, the field references directly, so a caller that changes a returned list changes
 * this object.
 */
package mira.fertilitytracker.android_us.reciverbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 根据问卷数据定义stag情况的数据实体类
 */
public class MenopauseStageInfoBean implements Parcelable {

    /**
     * 本次测算的状态,0：表示未进行过测算；1：正常状态，2：异常状态（测算中）,3:异常状态(测算成功)
     */
    private int backendStatus;
    /**
     * 绝经分期；backendStatus=1时有值 -1：初次接触行经阶段，1：月经频繁阶段，2：月经中断阶段，3：绝经阶段
     */
    private int defineStage;
    /**
     * stage的具体日期  YYYY_MM_DD  ,backendStatus=1 才有值，
     * 1.如果 defineStage=-1,表示进入stage-1的时间节点，如果没有得到进入时间节点，供用户选择一个具体的进入时间
     * 2.如果 defineStage=1,表示是算出来的比对date节点日期
     * 3.如果 defineStage=2,表示进入2的月份
     * 4.如果 defineStage=3,表示进入3的时间节点。1）如果有fsh值，显示fsh值和day，如果没有，供用户选择一个具体的进入时间
     */
    private String defineStageDate;
    /**
     * abnormaData<8时，显示百分比
     */
    private float progressStatus;
    /**
     * abnormaData<8时,count 值有记录就显示，激活3
     */
    private String fshTestDay;
    /**
     * abnormaData<8时,count 值有记录就显示，激活3
     */
    private List<TestingPlan> testingWands;
    /**
     * abnormaData<8时,count 18 天，激活2,16, 数据为各个code集合list
     */
    private List<String> todayCompleted;

    /**
     * 分析结果硬分析数据 defineStage=-1 显示，其他不显示
     */
    private HormonesDataRange dataRange;

    /**
     * 阶段绝经测算关键日期
     */
    private List<MenopauseReportsDate> menopauseReports;

    /**
     * backendStatus=2时判断阶段回退用；1：降级(阶段延后);0: 无变化
     */
    private int statusRollBack;
    /**
     * backendStatus=2时判断阶段降级的原因，(进入该阶段原因)
     */
    private int rateScore;

    /**
     * Leaves every int and the float at 0 and every reference null, so backendStatus starts at 0
     * and all three lists stay null until they are set or read from a Parcel.
     */
    public MenopauseStageInfoBean() {
    }

    public int getBackendStatus() {
        return backendStatus;
    }

    public void setBackendStatus(int backendStatus) {
        this.backendStatus = backendStatus;
    }

    public int getDefineStage() {
        return defineStage;
    }

    public void setDefineStage(int defineStage) {
        this.defineStage = defineStage;
    }

    public String getDefineStageDate() {
        return defineStageDate;
    }

    public void setDefineStageDate(String defineStageDate) {
        this.defineStageDate = defineStageDate;
    }

    public float getProgressStatus() {
        return progressStatus;
    }

    public void setProgressStatus(float progressStatus) {
        this.progressStatus = progressStatus;
    }

    public String getFshTestDay() {
        return fshTestDay;
    }

    public void setFshTestDay(String fshTestDay) {
        this.fshTestDay = fshTestDay;
    }

    public List<TestingPlan> getTestingWands() {
        return testingWands;
    }

    public void setTestingWands(List<TestingPlan> testingWands) {
        this.testingWands = testingWands;
    }

    public List<String> getTodayCompleted() {
        return todayCompleted;
    }

    public void setTodayCompleted(List<String> todayCompleted) {
        this.todayCompleted = todayCompleted;
    }

    public HormonesDataRange getDataRange() {
        return dataRange;
    }

    public void setDataRange(HormonesDataRange dataRange) {
        this.dataRange = dataRange;
    }

    public List<MenopauseReportsDate> getMenopauseReports() {
        return menopauseReports;
    }

    public void setMenopauseReports(List<MenopauseReportsDate> menopauseReports) {
        this.menopauseReports = menopauseReports;
    }

    public int getStatusRollBack() {
        return statusRollBack;
    }

    public void setStatusRollBack(int statusRollBack) {
        this.statusRollBack = statusRollBack;
    }

    public int getRateScore() {
        return rateScore;
    }

    public void setRateScore(int rateScore) {
        this.rateScore = rateScore;
    }

    /**
     * Reads must follow writeToParcel exactly. Most fields are ints, so swapping two reads, such
     * as backendStatus and defineStage, would not fail; it would quietly put each value in the
     * other field. A list written as null comes back null from createTypedArrayList and
     * createStringArrayList, not as an empty list.
     */
    protected MenopauseStageInfoBean(Parcel in) {
        backendStatus = in.readInt();
        defineStage = in.readInt();
        defineStageDate = in.readString();
        progressStatus = in.readFloat();
        fshTestDay = in.readString();
        testingWands = in.createTypedArrayList(TestingPlan.CREATOR);
        todayCompleted = in.createStringArrayList();
        // Passing the HormonesDataRange class loader lets the Parcel resolve the class name that
        // writeParcelable stored; a dataRange written as null is read back as null.
        dataRange = in.readParcelable(HormonesDataRange.class.getClassLoader());
        menopauseReports = in.createTypedArrayList(MenopauseReportsDate.CREATOR);
        statusRollBack = in.readInt();
        rateScore = in.readInt();
    }

    /**
     * A field added to the class must be written here and read in the constructor at the same
     * position, or every later read is shifted onto the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(backendStatus);
        dest.writeInt(defineStage);
        dest.writeString(defineStageDate);
        dest.writeFloat(progressStatus);
        dest.writeString(fshTestDay);
        // writeTypedList stores the element count and then each TestingPlan's own writeToParcel
        // output, which the constructor rebuilds one element at a time with TestingPlan.CREATOR.
        dest.writeTypedList(testingWands);
        dest.writeStringList(todayCompleted);
        dest.writeParcelable(dataRange, flags);
        dest.writeTypedList(menopauseReports);
        dest.writeInt(statusRollBack);
        dest.writeInt(rateScore);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild the bean from a Parcel and newArray to size typed
     * arrays of it.
     */
    public static final Creator<MenopauseStageInfoBean> CREATOR = new Creator<MenopauseStageInfoBean>() {
        @Override
        public MenopauseStageInfoBean createFromParcel(Parcel in) {
            return new MenopauseStageInfoBean(in);
        }

        @Override
        public MenopauseStageInfoBean[] newArray(int size) {
            return new MenopauseStageInfoBean[size];
        }
    };

    /**
     * 推荐测试时间点
     */
    public static class TestingPlan implements Parcelable {
        //测试日期
        private String date;
        //小wands code list (产品名称直接前端定)
        private List<String> productCodes;

        /**
         * Leaves date and productCodes null; writeString and writeStringList carry null through,
         * so an unset plan survives a round trip unchanged.
         */
        public TestingPlan() {
        }

        /**
         * Reads date before productCodes, mirroring writeToParcel below; swapping them would
         * misread the string list's length as a string.
         */
        protected TestingPlan(Parcel in) {
            date = in.readString();
            productCodes = in.createStringArrayList();
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<String> getProductCodes() {
            return productCodes;
        }

        public void setProductCodes(List<String> productCodes) {
            this.productCodes = productCodes;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(date);
            dest.writeStringList(productCodes);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The outer constructor uses this through createTypedArrayList to rebuild each element of
         * testingWands.
         */
        public static final Creator<TestingPlan> CREATOR = new Creator<TestingPlan>() {
            @Override
            public TestingPlan createFromParcel(Parcel in) {
                return new TestingPlan(in);
            }

            @Override
            public TestingPlan[] newArray(int size) {
                return new TestingPlan[size];
            }
        };


    }

    /**
     * 绝经后下列日期（如有）分别显示该周期所发生的症状
     */
    public static class MenopauseReportsDate implements Parcelable {
        /**
         * 日期 yyyy_mm_dd
         */
        private String date;

        /**
         * 类型 ，1.发生 FSH ,2.归属阶段 3,绝经
         */
        private int type;


        /**
         * Reads date before type, mirroring writeToParcel; instances here are built by CREATOR
         * from a Parcel.
         */
        protected MenopauseReportsDate(Parcel in) {
            date = in.readString();
            type = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(date);
            dest.writeInt(type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * The outer constructor uses this through createTypedArrayList to rebuild each element of
         * menopauseReports.
         */
        public static final Creator<MenopauseReportsDate> CREATOR = new Creator<MenopauseReportsDate>() {
            @Override
            public MenopauseReportsDate createFromParcel(Parcel in) {
                return new MenopauseReportsDate(in);
            }

            @Override
            public MenopauseReportsDate[] newArray(int size) {
                return new MenopauseReportsDate[size];
            }
        };
    }
}
