/*
 * Suspending extension with an empty body, so calling it returns at once and does nothing.
 */
package com.syteto.personal_centerlibrary.presenter

 suspend fun MyMiraAnalyzerPresenterImpl.getTestHistory4(){
}
