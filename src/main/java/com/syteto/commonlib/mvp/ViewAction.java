/*
 * Callback that performs one action on a view of type V.
 */
package com.syteto.commonlib.mvp;

public interface ViewAction<V extends BaseView> {
    void call(V v);
}
