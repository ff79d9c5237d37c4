package com.syteto.uilib.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * DialogFragment whose content is a ViewBinding. Subclasses inflate it in createViewBinding and
 * wire it up in initView, which runs once the view exists. The window has no title and a
 * transparent background, so the layout's own background gives the dialog its shape.
 */
abstract class BaseDialog<VB : ViewBinding> : DialogFragment() {

    lateinit var viewBinding: VB
        private set

    protected abstract fun createViewBinding(): VB

    protected abstract fun initView()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        viewBinding = createViewBinding()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Like show, but commits even after the host saved its state (e.g. when a result arrives
     * while the screen is in the background), where show would throw.
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        if (manager.isStateSaved) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        } else {
            show(manager, tag)
        }
    }
}
