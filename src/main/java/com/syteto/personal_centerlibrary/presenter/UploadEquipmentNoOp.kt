/*
 * Extension on MyMiraAnalyzerPresenterImpl whose body does nothing.
 */
package com.syteto.personal_centerlibrary.presenter

fun MyMiraAnalyzerPresenterImpl.uploadEquipmentNoOp() {
    }
