/*
 * Sends the record's photoUrl2 and the record to the presenter's checkUploadCachePhoto and returns
 * its nullable string result. The presenter and record are kept in nullable fields that init sets
 * from non-null constructor arguments.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.ble2.db.ManualAddData
import kotlinx.coroutines.CoroutineScope

class UploadCachePhoto2( presenter: ManualDataPresenterImpl, item:ManualAddData) {
    private var presenter: ManualDataPresenterImpl? = null
    private var item:ManualAddData? = null
    init {
        this.presenter=presenter
        this.item=item
    }

    suspend operator fun invoke(
        scope: CoroutineScope): String?{
       // If photoUrl2 is null, the !! throws a NullPointerException before the presenter is
       // called.
       return presenter!!.checkUploadCachePhoto(item!!.photoUrl2!!, item!!)
    }
}
