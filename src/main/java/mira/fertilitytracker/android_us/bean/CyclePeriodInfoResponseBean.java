/*
 * Holds a cycle and period response as plain fields: a message, an integer code and a nested
 * DataBean payload. DataBean carries cycle lengths, period day lists and a list of
 * SubPeriodArrayBean entries. Each entry describes one date range with its own period and
 * ovulation dates, LH figures, test days and per-day FertilityScoresBean pairs. Most field names
 * match those of Period (predictCycleLength, rawPeroidDays, packagedPeroidDays, subPeriodArray),
 * so the same data appears in both shapes. None of the setters parse or check their input, and no
 * field is filled in by default.
 */
package mira.fertilitytracker.android_us.bean;

import java.util.List;

public class CyclePeriodInfoResponseBean {

    private String msg;
    /**
     * Primitive int, so it reads 0 until set, and an unset code cannot be told apart from a real
     * 0.
     */
    private int code;
    /**
     * Stays null until setData is called, so callers must check it before reading the payload.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload for one cycle query, holding whole-cycle figures and the list of sub-periods that
     * make up the cycle.
     */
    public static class DataBean {

        /**
         * The three lengths are primitive ints and read 0 unless set; nothing here checks that
         * they are positive or consistent with each other.
         */
        private int predictCycleLength;
        private int userInputCycleLength;
        private int menstrualLength;
        /**
         * Day lists are kept as strings with no date parsing, and they stay null until set.
         */
        private List<String> rawPeroidDays;
        private List<String> packagedPeroidDays;
        /**
         * Order is kept as given; Period.getSubPeriodByDate returns the first range that contains
         * a date, so order decides overlaps in that class.
         */
        private List<SubPeriodArrayBean> subPeriodArray;


        public int getPredictCycleLength() {
            return predictCycleLength;
        }

        public void setPredictCycleLength(int predictCycleLength) {
            this.predictCycleLength = predictCycleLength;
        }

        public int getUserInputCycleLength() {
            return userInputCycleLength;
        }

        public void setUserInputCycleLength(int userInputCycleLength) {
            this.userInputCycleLength = userInputCycleLength;
        }

        public int getMenstrualLength() {
            return menstrualLength;
        }

        public void setMenstrualLength(int menstrualLength) {
            this.menstrualLength = menstrualLength;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller's changes to it show up in this
         * bean.
         */
        public List<String> getRawPeroidDays() {
            return rawPeroidDays;
        }

        public void setRawPeroidDays(List<String> rawPeroidDays) {
            this.rawPeroidDays = rawPeroidDays;
        }

        public List<String> getPackagedPeroidDays() {
            return packagedPeroidDays;
        }

        public void setPackagedPeroidDays(List<String> packagedPeroidDays) {
            this.packagedPeroidDays = packagedPeroidDays;
        }

        public List<SubPeriodArrayBean> getSubPeriodArray() {
            return subPeriodArray;
        }

        public void setSubPeriodArray(List<SubPeriodArrayBean> subPeriodArray) {
            this.subPeriodArray = subPeriodArray;
        }

        /**
         * One date range within the cycle. Its start and end bound the range, and its period end,
         * ovulation date and type strings describe what lies inside it.
         */
        public static class SubPeriodArrayBean {

            /**
             * All dates and types are raw strings; comparisons such as day differences are done
             * elsewhere, on these strings as given.
             */
            private String startDate;
            private String endDate;
            private String periodEndDate;
            private String ovulationDate;
            private String accoutCreateTime;
            private String ovulationDateType;
            /**
             * Period tests the matching field of its own SubPeriod against "historyPeriod" and
             * "predictPeriod1" to "predictPeriod3" to sort ranges into history and predicted.
             */
            private String periodType;
            /**
             * Primitive doubles read 0.0 until set, so a missing LH value looks the same as a
             * measured zero.
             */
            private double avgLH;
            private double baseLH;
            /**
             * Separate from DataBean's list of the same name; this one belongs to this range only.
             */
            private List<String> packagedPeroidDays;
            private List<String> testDays;
            /**
             * Stays null until set; an empty list and a null list are distinct states.
             */
            private List<FertilityScoresBean> fertilityScores;

            public double getBaseLH() {
                return baseLH;
            }

            public void setBaseLH(double baseLH) {
                this.baseLH = baseLH;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getPeriodEndDate() {
                return periodEndDate;
            }

            public void setPeriodEndDate(String periodEndDate) {
                this.periodEndDate = periodEndDate;
            }

            public String getOvulationDate() {
                return ovulationDate;
            }

            public void setOvulationDate(String ovulationDate) {
                this.ovulationDate = ovulationDate;
            }

            public String getAccoutCreateTime() {
                return accoutCreateTime;
            }

            public void setAccoutCreateTime(String accoutCreateTime) {
                this.accoutCreateTime = accoutCreateTime;
            }

            public String getOvulationDateType() {
                return ovulationDateType;
            }

            public void setOvulationDateType(String ovulationDateType) {
                this.ovulationDateType = ovulationDateType;
            }

            public String getPeriodType() {
                return periodType;
            }

            public void setPeriodType(String periodType) {
                this.periodType = periodType;
            }

            public double getAvgLH() {
                return avgLH;
            }

            public void setAvgLH(double avgLH) {
                this.avgLH = avgLH;
            }

            public List<String> getPackagedPeroidDays() {
                return packagedPeroidDays;
            }

            public void setPackagedPeroidDays(List<String> packagedPeroidDays) {
                this.packagedPeroidDays = packagedPeroidDays;
            }

            public List<String> getTestDays() {
                return testDays;
            }

            public void setTestDays(List<String> testDays) {
                this.testDays = testDays;
            }

            public List<FertilityScoresBean> getFertilityScores() {
                return fertilityScores;
            }

            public void setFertilityScores(List<FertilityScoresBean> fertilityScores) {
                this.fertilityScores = fertilityScores;
            }

            /**
             * A per-day score as a date string and a double. In Period, scores above 1.0 count as
             * fertile days, and 1.0 is the value used when no range matches.
             */
            public static class FertilityScoresBean {

                private String date;
                /**
                 * Defaults to 0.0 until set.
                 */
                private double value;

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public double getValue() {
                    return value;
                }

                public void setValue(double value) {
                    this.value = value;
                }
            }


        }


    }
}
