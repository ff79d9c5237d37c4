/*
 * Sends the record's photoUrl1 and the record itself to the presenter's checkUploadCachePhoto and
 * returns its nullable string result.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.ble2.db.ManualAddData
import kotlinx.coroutines.CoroutineScope

class UploadCachePhoto1(private var presenter: ManualDataPresenterImpl,private var item: ManualAddData) {
    suspend operator fun invoke(
        scope: CoroutineScope):String? {
       return presenter.checkUploadCachePhoto(item?.photoUrl1!!, item!!)
    }
}
