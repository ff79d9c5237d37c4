/*
 * Sends the record's photoUrl3 and the record to the presenter's checkUploadCachePhoto and returns
 * its nullable string result, throwing if photoUrl3 is null.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.ble2.db.ManualAddData
import kotlinx.coroutines.CoroutineScope

class UploadCachePhoto3(private var presenter: ManualDataPresenterImpl,private var item: ManualAddData) {
    suspend operator fun invoke(
        scope: CoroutineScope): String?{
      return presenter.checkUploadCachePhoto(this.item?.photoUrl3!!, this.item!!)
    }
}
