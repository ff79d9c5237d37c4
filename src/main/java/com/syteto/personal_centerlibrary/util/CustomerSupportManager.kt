/*
 * Opens the Ada embedded support chat with the stored user's email passed as a meta field; any
 * exception, including a missing default MMKV instance, is printed and swallowed.
 */
package com.syteto.personal_centerlibrary.util

import android.content.Context
import android.content.Intent
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV
import support.ada.embed.ui.AdaEmbedActivity
import support.ada.embed.widget.AdaEmbedView

object CustomerSupportManager {
    fun openConversation(context: Context?) {
        try {
            // With no user stored under "userInfor" the email field falls back to empty. A null
            // context builds the intent but starts nothing.
            val decodeParcelable = MMKV.defaultMMKV()!!.decodeParcelable("userInfor", GLoginInforBeen::class.java)
            val settings = AdaEmbedView.Settings.Builder("your-ada-handle")
                .metaFields(AdaEmbedView.MetaFields.Builder().setField("email", decodeParcelable?.email?: ""))
                .build()
            val intent = Intent(context, AdaEmbedActivity::class.java)
            intent.putExtra("EXTRA_SETTINGS", settings)
            context?.startActivity(intent)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

}
