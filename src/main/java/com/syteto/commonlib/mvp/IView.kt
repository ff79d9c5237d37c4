package com.syteto.commonlib.mvp

/**
 * View type of presenters that need no view methods beyond BaseView.
 */
interface IView : BaseView
