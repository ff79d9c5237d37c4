/*
 * Maps wand codes to description strings. The codes are two-digit strings, and getByCode needs an
 * exact match, so "1" finds nothing while "01" finds FertilityWand.
 */
package com.syteto.personal_centerlibrary.constant

import com.syteto.personal_centerlibrary.R

enum class WandEnum(val code: String, val descriptionResId: Int) {
    FertilityWand("01", R.string.wand_fertility),
    FertilityPlusWand("03", R.string.wand_fertility_plus),
    ConfirmWand("09", R.string.wand_confirm),
    FertilityMaxWand("12", R.string.wand_fertility_max),
    OvumWand("16", R.string.wand_ovum);

    companion object {
        fun getByCode(code: String?): WandEnum? {
            return values().firstOrNull { it.code == code }
        }

        /**
         * Gives the order for manual entry, 12, 16, 03 and then 09, and leaves out FertilityWand
         * "01".
         */
        fun getWandListForManualData() = listOf(
            "12", "16", "03", "09"
        ).mapNotNull { getByCode(it) }
    }
}
