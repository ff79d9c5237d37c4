/*
 * Pairs a view contract with no members with presenters that add no behavior.
 */
package com.syteto.commonlib.mvp

class EmptyControl {

    interface View : BaseView {

    }

    abstract class EmptyPresenter : KotlinPresenter<View>()

    /**
     * Concrete subclass, so the abstract presenter can be instantiated.
     */
    class EmptyEmptyPresenterImpl : EmptyPresenter()


}
