/*
 * Passes the path of the first picked photo to the presenter's uploadPhoto.
 */
package mira.fertilitytracker.android_us.presenter

import com.luck.picture.lib.entity.LocalMedia
import com.syteto.commonlib.http.bean.ResultData

/**
 * Uploads the first photo of the list.
 */
internal suspend fun uploadPhotoResult1(
    impl: ManualDataPresenterImpl,
    photoList: List<LocalMedia>
): ResultData<Map<String, String>>? {
    // An empty list throws IndexOutOfBoundsException before uploadPhoto runs.
    return impl.uploadPhoto(photoList[0].path)
}
