/*
 * Passes the path of the second picked photo to the presenter's uploadPhoto.
 */
package mira.fertilitytracker.android_us.presenter

import com.luck.picture.lib.entity.LocalMedia
import com.syteto.commonlib.http.bean.ResultData

/**
 * Uploads the second photo of the list.
 */
internal suspend fun uploadPhotoResult2(
    impl: ManualDataPresenterImpl,
    photoList: List<LocalMedia>
): ResultData<Map<String, String>>? {
    // A list with fewer than two items throws IndexOutOfBoundsException before any upload.
    return impl.uploadPhoto(photoList[1].path)
}
