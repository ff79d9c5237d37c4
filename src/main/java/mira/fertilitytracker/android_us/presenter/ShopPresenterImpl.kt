/*
 * Fetches a Shopify multipass URL for the given currency and passes it to the view, with a
 * progress dialog during the request and a toast for errors.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils
import mira.fertilitytracker.android_us.control.ShopControl
import mira.fertilitytracker.android_us.http.MainService

class ShopPresenterImpl : ShopControl.ShopPresenter() {

    override fun getShopifyMultipass(currency: String) {
        getView()?.showProgressDialog()
        // If the server returns a null URL, onShopifyMultipass is skipped and the view gets no
        // result.
        launchRequest(
                request = { RetrofitClient.service(MainService::class.java).getShopifyMultipass(currency)?.await() },
                success = { multipassUrl: String? ->
                    multipassUrl?.let { getView()?.onShopifyMultipass(it) }
                },
                error = { message: String ->
                    ToastUtils.show(message)
                },
                complete = {
                    getView()?.disProgressDialog()
                }
        )
    }
}
