/*
 * Declares the contract for a shop screen: the presenter requests a Shopify Multipass for a
 * currency, and the view receives the URL.
 */
package mira.fertilitytracker.android_us.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter

class ShopControl {

    abstract class ShopPresenter : KotlinPresenter<View>() {

        abstract fun getShopifyMultipass(currency: String)
    }

    interface  View : BaseView {
        fun onShopifyMultipass(url: String)
    }

}
