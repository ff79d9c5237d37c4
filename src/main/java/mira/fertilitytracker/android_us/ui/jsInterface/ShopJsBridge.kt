/*
 * Adds shop-page calls to the base bridge. Two of them forward their data to the web view by name,
 * and currencyChanged broadcasts a banner refresh.
 */
package mira.fertilitytracker.android_us.ui.jsInterface

import android.content.Context
import android.webkit.JavascriptInterface

import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.view.CommonWebView
import com.syteto.personal_centerlibrary.event.RefreshHomeBannerEvent

class ShopJsBridge(context: Context?, commonWebView: CommonWebView?, pageTag: String? = "shop") :
    BaseJsBridge(context, commonWebView, pageTag) {

    @JavascriptInterface
    fun addActivityIndicator(data: String?) {
        commonWebView?.apply { post { callMethodFromJs("addActivityIndicator", data) } }
    }

    @JavascriptInterface
    fun openStoreAccount(data: String?) {
        commonWebView?.apply { post { callMethodFromJs("openStoreAccount", data) } }
    }

    @JavascriptInterface
    fun currencyChanged(data: String?) {
        // The data argument is not read, and the event carries no payload.
        EventBus.post(RefreshHomeBannerEvent())
    }

}
