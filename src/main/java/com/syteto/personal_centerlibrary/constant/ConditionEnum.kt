/*
 * Maps integer condition codes to string resources, and looks them up by code. It also provides a
 * fixed ordered subset for the menopause flow.
 */
package com.syteto.personal_centerlibrary.constant

import com.syteto.personal_centerlibrary.R

enum class ConditionEnum(val code: Int, val descriptionResId: Int) {
    HormoneImbalance(0, R.string.conditions_0),
    IrregularCycle(1, R.string.conditions_1),
    PCOS(2, R.string.conditions_2),
    MiscarriageHistory(3, R.string.conditions_3),
    JustCameOffFromBirthControl(4, R.string.conditions_4),
    Breastfeeding(5, R.string.conditions_5),
    None(6, R.string.conditions_6),
    HormonalBirthControl(7, R.string.conditions_7),
    Postpartum(8, R.string.conditions_8),
    ImbalanceIssues(9, R.string.conditions_9),
    Endometriosis(10, R.string.conditions_10),
    /**
     * Codes 11 and 13 have resource id 0, yet getByCode still returns these entries, so a caller
     * must handle the 0 before resolving text.
     */
    EmptyPlaceholder(11, 0),
    UterineFibroids(12, R.string.conditions_12),
    EmptyPlaceholder2(13, 0),
    Adenomyosis(14, R.string.conditions_14),
    PrematureOvarianFailure(15, R.string.conditions_15),
    BreastCancer(16, R.string.conditions_16),
    GynecologicalCancer(17, R.string.conditions_17),
    AnxietyDisorder(18, R.string.conditions_18),
    DepressiveDisorder(19, R.string.conditions_19),
    ThyroidIssues(20, R.string.conditions_20),
    Diabetes(21, R.string.conditions_21),
    Thrombosis(22, R.string.conditions_22),
    ArterialHypertension(23, R.string.conditions_23)
    ;

    companion object {
        /**
         * A linear scan over all values; a null or unknown code such as 99 returns null.
         */
        fun getByCode(code: Int?): ConditionEnum? {
            return values().firstOrNull { it.code == code }
        }

        fun getConditionsForMenopause(): List<ConditionEnum> {
            // The list gives the display order: 12 comes before 10, and 6 (None) is last. It
            // leaves out 7, 8, 9 and the placeholder codes 11 and 13.
            return listOf(0,1,2,3,4,5,12,10,14,15,16,17,18,19,20,21,22,23,6).mapNotNull { getByCode(it) }
        }
    }
}
