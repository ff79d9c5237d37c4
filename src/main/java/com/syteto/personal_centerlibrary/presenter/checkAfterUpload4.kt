/*
 * Suspending extension with an empty body, so a call returns immediately and changes nothing.
 */
package com.syteto.personal_centerlibrary.presenter

suspend fun MyMiraAnalyzerPresenterImpl.checkAfterUpload4(){
}
