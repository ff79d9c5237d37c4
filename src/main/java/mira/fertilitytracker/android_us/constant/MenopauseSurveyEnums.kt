/*
 * Gathers the fixed answer sets of the menopause survey, each as an enum whose integer code is the
 * stored value and whose string resource is the shown label, plus one enum naming survey pages.
 * The outer class carries no state and only groups the nested enums. Three enums, for pages, dose
 * units and daily symptom levels, offer getByCode to turn a stored code back into an entry; for
 * the rest a caller has to search values() itself. In every enum here the code equals the entry's
 * ordinal, which lasts only while entries stay in order with no gaps.
 */
package mira.fertilitytracker.android_us.constant

import androidx.annotation.StringRes
import mira.fertilitytracker.android_us.R

/**
 * Nested enum classes need no instance of this class, so they are reached as
 * MenopauseSurveyEnums.Name.
 */
class MenopauseSurveyEnums {

    /**
     * 1、你目前的经期或状态如何？
     */
    enum class MenopauseProcedureEnum(val code: Int, @StringRes val descriptionResId: Int) {
        ZERO(0, R.string.menopause_survey_page1_option0),
        ONE(1, R.string.menopause_survey_page1_option1),
        TWO(2, R.string.menopause_survey_page1_option2),
        THREE(3, R.string.menopause_survey_page1_option3),
        FOUR(4, R.string.menopause_survey_page1_option4),
    }

    /**
     * 问卷页面编码
     */
    enum class MenopausePageCodeEnum(val code: Int, val description: String) {
        /**
         * Codes 0 to 12 run in page order; description is a fixed English label rather than a
         * resource, and pages Two and Three carry sub-numbers 9.1 and 9.2, while Six and Seven
         * carry 12.1 and 12.2.
         */
        Conditions(0, "Menopause mode procedures:7"),
        One(1, "Menopause mode procedures:8"),
        Two(2, "Menopause mode supplements:9.1"),
        Three(3, "Menopause mode procedures:9.2"),
        Four(4,"Menopause mode cycle:10"),
        Five(5,"Menopause mode mother:11"),
        Six(6,"Menopause mode HRT:12.1"),
        Seven(7,"Menopause mode HRT:12.2"),
        Eight(8, "Menopause mode pregnancy:13"),
        Nine(9, "Menopause mode activity:14"),
        Ten(10, "Menopause mode types of activity:15"),
        Eleven(11, "Menopause mode goals:16"),
        Twelve(12, "Menopause mode symptoms:17"),
        ;

        companion object {
            /**
             * Linear scan; null or an unmatched code such as 13 returns null, so callers must
             * handle a missing page.
             */
            fun getByCode(code: Int?): MenopausePageCodeEnum? {
                for (value in MenopausePageCodeEnum.values()) {
                    if (code != null && value.code == code) {
                        return value
                    }
                }
                return null
            }
        }
    }

    /**
     * 4、最近3-6个月，你的月经是否规律？
     */
    enum class MenopauseRegularPeriodEnum(val code: Int, @StringRes val descriptionResId: Int) {
        Regular(0, R.string.menopause_survey_page4_option0),
        Irregular(1, R.string.menopause_survey_page4_option1),
        Absence(2, R.string.menopause_survey_page4_option2),
        LongCycles(3, R.string.menopause_survey_page4_option3),
        ShortCycles(4, R.string.menopause_survey_page4_option4),
    }

    /**
     * 剂量单位
     */
    enum class MenopauseUnit(val code: Int, @StringRes val descriptionResId: Int) {
        ML(0, R.string.unit_ml),
        MG(1, R.string.unit_mg),
        ;

        companion object {
            /**
             * Same lookup as the page enum: getByCode(1) gives MG, and null or any code other than
             * 0 or 1 gives null.
             */
            fun getByCode(code: Int?): MenopauseUnit? {
                for (value in MenopauseUnit.values()) {
                    if (code != null && value.code == code) {
                        return value
                    }
                }
                return null
            }
        }
    }

    /**
     * 12、你每天的症状等级
     */
    enum class DailySymptomLevelEnum(val code: Int, @StringRes val descriptionResId: Int) {
        ZERO(0, R.string.menopause_survey_page12_symptom0),
        ONE(1, R.string.menopause_survey_page12_symptom1),
        TWO(2, R.string.menopause_survey_page12_symptom2),
        THREE(3, R.string.menopause_survey_page12_symptom3);

        companion object {
            /**
             * Levels run 0 to 3, so getByCode(3) returns THREE and any code outside that range
             * returns null.
             */
            fun getByCode(code: Int?): DailySymptomLevelEnum? {
                for (value in DailySymptomLevelEnum.values()) {
                    if (code != null && value.code == code) {
                        return value
                    }
                }
                return null
            }
        }
    }

    /**
     * 是/否选项
     */
    enum class MenopauseYesOrNoEnum(val code: Int, @StringRes val descriptionResId: Int) {
        /**
         * Labels come from the personal center library's resources rather than this app's R; No
         * stores 0 and Yes stores 1.
         */
        No(0, com.syteto.personal_centerlibrary.R.string.No),
        Yes(1, com.syteto.personal_centerlibrary.R.string.Yes),
    }

    /**
     * 8、怀孕或改善怀孕机会
     */
    enum class MenopausePregnantEnum(val code: Int, @StringRes val descriptionResId: Int) {
        /**
         * Here code 0 means YES and 2 means NO, the reverse of MenopauseYesOrNoEnum, so a stored 0
         * must be read against the enum it came from.
         */
        YES(0, R.string.menopause_survey_page8_option0),
        YES_BUT_MISS(1, R.string.menopause_survey_page8_option1),
        NO(2, R.string.menopause_survey_page8_option2),
        NO_REPLY(3, R.string.menopause_survey_page8_option3);
    }

    /**
     * 9、你最近一周从事身体活动的时长
     */
    enum class MenopausePhysicallyActiveEnum(val code: Int, @StringRes val descriptionResId: Int) {
        NEVER(0, R.string.menopause_survey_page9_option0),
        LESS_THAN_75(1, R.string.menopause_survey_page9_option1),
        MINUTES_75(2, R.string.menopause_survey_page9_option2),
        /**
         * Codes rise with activity from NEVER at 0 to MORE_THAN_150 at 4, but NOT_KNOW sits last
         * at 5, so a larger code means more activity only up to 4.
         */
        MINUTES_150(3, R.string.menopause_survey_page9_option3),
        MORE_THAN_150(4, R.string.menopause_survey_page9_option4),
        NOT_KNOW(5, R.string.menopause_survey_page9_option5),
    }

    /**
     * 10、您的身体活动类型
     */
    enum class MenopausePhysicallyActiveTypeEnum(
        val code: Int,
        @StringRes val descriptionResId: Int
    ) {
        Yoga(0, R.string.menopause_survey_page10_option0),
        Stretching(1, R.string.menopause_survey_page10_option1),
        Pilates(2, R.string.menopause_survey_page10_option2),
        HIIT(3, R.string.menopause_survey_page10_option3),
        TRX(4, R.string.menopause_survey_page10_option4),
        Swimming(5, R.string.menopause_survey_page10_option5),
        Cycling(6, R.string.menopause_survey_page10_option6),
        Jogging(7, R.string.menopause_survey_page10_option7),
        Hiking(8, R.string.menopause_survey_page10_option8),
        Other(9, R.string.menopause_survey_page10_option9),
    }

    /**
     * 11、你的目标是什么？
     */
    enum class MenopauseGoalEnum(val code: Int, @StringRes val descriptionResId: Int, val index: Int) {
        /**
         * index is kept apart from code: ordering entries by index gives ZERO, SIX, ONE, TWO,
         * THREE, FOUR, FIVE, so SIX with code 6 sits second.
         */
        ZERO(0, R.string.menopause_survey_page11_option0, 0),
        ONE(1, R.string.menopause_survey_page11_option1, 2),
        TWO(2, R.string.menopause_survey_page11_option2, 3),
        THREE(3, R.string.menopause_survey_page11_option3, 4),
        FOUR(4, R.string.menopause_survey_page11_option4, 5),
        FIVE(5, R.string.menopause_survey_page11_option5, 6),
        SIX(6, R.string.menopause_survey_page11_option6, 1),
    }

    /**
     * 12.1、激素疗法类型
     */
    enum class MenopauseHrtTypeEnum(val code: Int, @StringRes val descriptionResId: Int) {
        /**
         * The labels are the page7 option strings, for codes 0 to 10.
         */
        ESTROGEN_PROGESTIN_PILLS(0, R.string.menopause_survey_page7_option0),
        ESTROGEN_PROGESTIN_PATCHES(1, R.string.menopause_survey_page7_option1),
        VAGINAL_ESTROGEN(2, R.string.menopause_survey_page7_option2),
        ESTROGEN_TABLETS(3, R.string.menopause_survey_page7_option3),
        ESTROGEN_PATCHES(4, R.string.menopause_survey_page7_option4),
        ESTROGEN_GEL(5, R.string.menopause_survey_page7_option5),
        ESTROGEN_SPRAY(6, R.string.menopause_survey_page7_option6),
        INTRAUTERINE(7, R.string.menopause_survey_page7_option7),
        TESTOSTERONE(8, R.string.menopause_survey_page7_option8),
        PROGESTIN_PILLS(9, R.string.menopause_survey_page7_option9),
        OTHER(10, R.string.menopause_survey_page7_option10),
    }

    /**
     * 你正在经历的绝经症状有哪些？
     */
    enum class MenopauseSymptomEnum(val code: Int, @StringRes val descriptionResId: Int) {
        /**
         * Labels come from the page12 option strings, while DailySymptomLevelEnum uses the page12
         * symptom strings for its levels.
         */
        HOT_FLASHES(0, R.string.menopause_survey_page12_option0),
        NIGHT_SWEATS(1, R.string.menopause_survey_page12_option1),
        MOOD_SWINGS(2, R.string.menopause_survey_page12_option2),
        VAGINAL_DRYNESS(3, R.string.menopause_survey_page12_option3),
        HEART_PALPITATIONS(4, R.string.menopause_survey_page12_option4),
        PAINFUL_INTERCOURSE(5, R.string.menopause_survey_page12_option5),
        HEADACHES(6, R.string.menopause_survey_page12_option6),
        SLEEPING_DIFFICULTIES(7, R.string.menopause_survey_page12_option7),
    }
}
