/*
 * Fetches the menopause survey page code, the onboarding page name, or both, depending on type,
 * and wraps them in a ResultData with code 0. Both requests are built as lazy async jobs in the
 * given scope, and each branch starts only the ones it needs. Missing data falls back to 0 and an
 * empty name.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.bean.ResultData
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

suspend fun menopauseSurveyPageCodeOrOnboardingPage(
    coroutineScope: CoroutineScope, type: Int
) : ResultData<Pair<Int, String>> {
    var menopauseSurveyPageCode = 0
    var onboardingPageName = ""

    // LAZY keeps each request from running until start() is called.
    val res1 =
        coroutineScope.async(
            start = CoroutineStart.LAZY,
            block = { menopauseTaskRequest() }
        )

    val res2 =
        coroutineScope.async(
            start = CoroutineStart.LAZY,
            block = { onboardingTaskRequest() }
        )

    when (type) {
        1 -> { // 查绝经期问卷
            res2.cancel()
            res1.start()
            menopauseSurveyPageCode = res1.await()?.data ?: 0
        }

        2 -> { // 查引导页
            res1.cancel()
            res2.start()
            // With null data the name stays empty, and an empty string is still cached.
            onboardingPageName = res2.await()?.data ?: run { onboardingPageName }
            MMKV.defaultMMKV().encode("onboardingPageName", onboardingPageName)
        }

        else -> { // 查绝经期问卷和引导页
            res1.start()
            res2.start()
            menopauseSurveyPageCode = res1.await()?.data ?: 0
            onboardingPageName = res2.await()?.data ?: run { onboardingPageName }
            MMKV.defaultMMKV().encode("onboardingPageName", onboardingPageName)
        }
    }

    return ResultData<Pair<Int, String>>().apply {
        // Always code 0, e.g. type 1 with null data yields (0, "").
        code = 0
        data = Pair(menopauseSurveyPageCode, onboardingPageName)
    }
}
