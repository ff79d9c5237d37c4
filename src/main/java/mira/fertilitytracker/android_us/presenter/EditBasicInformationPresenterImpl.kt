/*
 * Sends edits of a user's basic profile data to a backend and reports the outcome to the view.
 * Each method passes launchRequest four lambdas in the same order: the request, a success handler,
 * an error handler and a final handler. Every save method shows a progress dialog before the
 * request and hides it in the final lambda. Only the birthday save also writes the new date into
 * the cached login record in MMKV under the "userInfor" key, so other readers of that cache see
 * it.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.personal_centerlibrary.rbean.RContionsBean
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV

import mira.fertilitytracker.android_us.control.EditBasicInformationControl
import mira.fertilitytracker.android_us.reciverbean.GEditBasicInformation
import mira.fertilitytracker.android_us.requestbean.RAverPeriodBean
import mira.fertilitytracker.android_us.requestbean.RBirthdayBeen
import mira.fertilitytracker.android_us.requestbean.RGoalBean
import mira.fertilitytracker.android_us.requestbean.RPeriodBean

class EditBasicInformationPresenterImpl : EditBasicInformationControl.EditBasicInformationPresenter() {

    /**
     * Shows no progress dialog, unlike the save methods. A null result is dropped without calling
     * the view, and the final step goes to onAvgParamFinished instead of hiding a dialog.
     */
    override fun getAvgParam() {
        launchRequest({ fetchAvgParam() }, {
            it?.let { information: GEditBasicInformation ->
                view?.onAvgParam(information)
            }

        }, { showAvgParamError(it) }, { onAvgParamFinished() })
    }

    override fun save_Birthday(request: RBirthdayBeen) {
        view?.showProgressDialog()
        launchRequest({ saveBirthdayRequest(request) }, {
            // 修改用户信息
            val mmkv = MMKV.defaultMMKV()
            // The cached record can be missing, and defaultMMKV can return null. Either way the
            // cache update is skipped, but onSave_Birthday still runs.
            val userInfor = mmkv?.decodeParcelable("userInfor", GLoginInforBeen::class.java)
            userInfor?.apply {
                birthYear = request.year
                // The year is copied as it is, while the month and day go through toString, so a
                // month of 3 is stored as "3".
                birthMonth = request.month.toString()
                birthDay = request.day.toString()
                // Writes the changed object back under the key it was read from, replacing the old
                // cached record.
                MMKV.defaultMMKV()?.encode("userInfor", this)
            }
            view?.onSave_Birthday()
        }, { saveBirthdayToast(it) }, {
            view?.disProgressDialog()
        })
    }

    override fun save_Period_Length(request: RPeriodBean) {
        view?.showProgressDialog()
        launchRequest({ savePeriodLength(request) }, {
            view?.onSave_Period_Length()
        }, { savePeriodLengthToast(this, it) }, { view?.disProgressDialog() })
    }

    override fun save_Period(request: String) {
        view?.showProgressDialog()
        launchRequest({ savePeriod(request) }, {
            view?.onSave_Period()
        }, { savePeriodToast(it) }, { view?.disProgressDialog() })
    }

    override fun save_Cycle_Length(request: RAverPeriodBean) {
        view?.showProgressDialog()

        launchRequest({ saveCycleLength(request) },{
            view?.onSave_Cycle_Length()
        },{ saveCycleLengthToast(it) },{view?.disProgressDialog()})
    }

    override fun save_Goal(request: RGoalBean) {
        view?.showProgressDialog()
        launchRequest({ saveGoal(request) }, {
            // The request itself is handed back, so the view can show the saved goal without
            // fetching it again.
            view?.onSave_Goal(request)
        }, { saveGoalToast(it) }, { view?.disProgressDialog() })
    }

    override fun save_Conditions(request: RContionsBean) {
        view?.showProgressDialog()
        launchRequest({ saveConditions(request) },{
            view?.onSave_Conditions(request)
        },{ saveConditionsToast(it) },{
            view?.disProgressDialog()
        })
    }

    override fun saveConceiveCheck(request: Boolean) {
        view?.showProgressDialog()
        launchRequest({ saveConceiveCheckRequest(request) },{
            // The saved flag is passed back to the view, the same way saveMenopauseTrackCheck does
            // it.
            view?.onSaveConceiveCheck(request)
        },{ showSaveConceiveCheckError(it) },{
            view?.disProgressDialog()
        })
    }

    override fun saveConditionsV5(request: RContionsBean) {
        view?.showProgressDialog()
        // Uses its own request and error handler, separate from save_Conditions, though both take
        // an RContionsBean.
        launchRequest({ saveConditionsV5Request(request) },{
            view?.onSaveConditionsV5(request)
        },{ showSaveConditionsV5Error(it) },{
            view?.disProgressDialog()
        })
    }

    override fun saveMenopauseTrackCheck(request: Boolean) {
        view?.showProgressDialog()
        launchRequest({ saveMenopauseTrackCheckRequest(request) },{
            view?.onSaveMenopauseTrackCheck(request)
        },{ showSaveMenopauseTrackCheckError(it) },{
            view?.disProgressDialog()
        })
    }
}
