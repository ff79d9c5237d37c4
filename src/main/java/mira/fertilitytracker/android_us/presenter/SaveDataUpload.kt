/*
 * Uploads the photos listed in a manual data entry and packs the outcome into a JSON result. One
 * lazy async job is built for each of up to three upload helpers, and only the jobs matching the
 * photo count are started. Each awaited upload is handed to the presenter's parsePhotoData with
 * its own key, photoUrl1 to photoUrl3, and all of them write into one shared JSONObject. The
 * method returns null when there are no photos, or when the JSON key count does not match the
 * photo count.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.bean.ResultData
import mira.fertilitytracker.android_us.requestbean.ManualDataBean
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

class SaveDataUpload(
    private var manualDataBean: ManualDataBean,
    private var presenter: ManualDataPresenterImpl
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ): ResultData<String>? {
        var photoList = manualDataBean.photoList
        // No photos means no upload work, so the caller gets null rather than an empty result.
        if (photoList.isEmpty()) {
            return null
        }
        // LAZY start keeps every job idle until start() is called, so a one-photo list runs only
        // the first upload.
        var uploadPhotoResult1 = scope.async(start = CoroutineStart.LAZY) {
            uploadPhotoResult1(presenter, photoList)
        }
        var uploadPhotoResult2 = scope.async(start = CoroutineStart.LAZY) {
            uploadPhotoResult2(presenter, photoList)
        }
        var uploadPhotoResult3 = scope.async(start = CoroutineStart.LAZY) {
            uploadPhotoResult3(presenter, photoList)
        }
        var photoIsOK = false
        val jsonObject: JSONObject = JSONObject()
        // Any list size other than 1, 2 or 3 matches no branch and leaves jsonObject empty. For
        // example, 4 photos gives a length of 0, which is not 4, so the method returns null.
        when (photoList.size) {
            1 -> {
                uploadPhotoResult1.start()
                var photoData1 = uploadPhotoResult1.await()
                photoIsOK =
                    presenter.parsePhotoData(jsonObject, photoData1, "photoUrl1")
            }

            2 -> {
                uploadPhotoResult1.start()
                uploadPhotoResult2.start()


                // All started jobs run at once, but their results are awaited and parsed in order
                // 1, 2, 3. This order decides the order in which keys are written.
                var photoData1 = uploadPhotoResult1.await()
                var photoIsOK1 = presenter.parsePhotoData(jsonObject, photoData1, "photoUrl1")
                var photoData2 = uploadPhotoResult2.await()
                var photoIsOK2 = presenter.parsePhotoData(jsonObject, photoData2, "photoUrl2")

                photoIsOK = photoIsOK1 && photoIsOK2

            }

            3 -> {
                uploadPhotoResult1.start()
                uploadPhotoResult2.start()
                uploadPhotoResult3.start()

                var photoData1 = uploadPhotoResult1.await()
                var photoIsOK1 = presenter.parsePhotoData(jsonObject, photoData1, "photoUrl1")
                var photoData2 = uploadPhotoResult2.await()
                var photoIsOK2 = presenter.parsePhotoData(jsonObject, photoData2, "photoUrl2")
                var photoData3 = uploadPhotoResult3.await()
                var photoIsOK3 = presenter.parsePhotoData(jsonObject, photoData3, "photoUrl3")
                photoIsOK = photoIsOK1 && photoIsOK2 && photoIsOK3


            }
        }
        // This counts the keys in jsonObject before isUploadImageSuccess is added. For two photos,
        // it passes only if parsing left exactly two keys.
        var photoUploadListLength = jsonObject.length()
        if (photoUploadListLength != photoList.size) {
            return null
        }
        // The flag is true only when every parsePhotoData call for this list size returned true.
        jsonObject.put("isUploadImageSuccess", photoIsOK)
        val resultData =
            ResultData<String>()
        resultData.code = 0
        resultData.data = jsonObject.toString()
        return resultData
    }
}
