/*
 * Serializable holder for one nullable pregnancy code, null until assigned.
 */
package mira.fertilitytracker.android_us.reciverbean

import java.io.Serializable

class PregnancyNegativeBean : Serializable {
    var pregnantCode: Int? = null
}
