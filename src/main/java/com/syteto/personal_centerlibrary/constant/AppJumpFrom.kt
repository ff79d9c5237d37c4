/*
 * Defines flow codes and onboarding page names, and turns a stored page name into navigation.
 * jumpOnboardingPage matches the name against the page constants. It opens the matching route, and
 * for every page except MonitorPage it passes key_From=1. Any name with no branch, including
 * MainPage, ends at the main screen.
 */
package com.syteto.personal_centerlibrary.constant

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.base.ActivityStackManager

object AppJumpFrom {
    /**
     * Flow codes 1 to 4 are distinct plain ints with no ordering logic here.
     */
    const val FLOW_REGISTER_ONBOARDING = 1
    const val FLOW_FIRST_BIND = 2
    const val FLOW_RECONNECT_ONLY = 3
    const val FLOW_WAITING_FOR_SHIPPING = 4

    /**
     * This is the key name; the ONBOARDING_PAGE values below are the strings that
     * jumpOnboardingPage compares against.
     */
    const val ONBOARDING_PAGENAME = "onboardingPageName"
    const val ONBOARDING_PAGE_MAINPAGE = "MainPage"
    const val ONBOARDING_PAGE_WAITINGSHIPPING = "WaitingShipping"
    const val ONBOARDING_PAGE_MONITORPAGE = "MonitorPage"
    const val ONBOARDING_PAGE_ONBOARDINGMENOPAUSE = "OnboardingMenopause"
    const val ONBOARDING_PAGE_NOCONNECT = "NoConnect"
    const val ONBOARDING_PAGE_ONBOARDINGFIRSTTEST = "OnboardingFirstTest"
    const val ONBOARDING_PAGE_TESTINGPLAN = "TestingPlan"
    const val ONBOARDING_PAGE_CONNECTMONITOR = "ConnectMonitor"
    const val ONBOARDING_PAGE_WANDSNUMBER = "WandsNumber"


    const val IS_ONBOARDING_PAGENAME_STORE_ONLINE = "is_onboardingPageName_store_online"

    // Opens the onboarding page with the given name; unknown names go back to the main page
    fun jumpOnboardingPage(page: String) {
        when (page) {
            // Only this branch navigates without a key_From extra.
            ONBOARDING_PAGE_MONITORPAGE -> {
                ARouter.getInstance().build("/main/FirstConnectMiraActivity").navigation()
            }

            ONBOARDING_PAGE_TESTINGPLAN -> {
                ARouter.getInstance().build("/main/MeetTestingPlanActivity")
                    .withInt("key_From", 1).navigation()
            }

            ONBOARDING_PAGE_CONNECTMONITOR -> {
                ARouter.getInstance().build(PerSonalRouterTable.BLUETOOTHCONNECTIONEXPLAINACTIVITY)
                    .withInt("key_From", 1).navigation()
            }

            ONBOARDING_PAGE_WANDSNUMBER -> {
                ARouter.getInstance().build("/main/WandsQuantityActivity")
                    .withInt("key_From", 1).navigation()
            }

            ONBOARDING_PAGE_ONBOARDINGFIRSTTEST -> {
                ARouter.getInstance().build("/main/PlanningTestActivity")
                    .withInt("key_From", 1).navigation()
            }

            ONBOARDING_PAGE_NOCONNECT -> {
                ARouter.getInstance().build("/main/NonAnalyzerActivity")
                    .withInt("key_From", 1).navigation()
            }

            ONBOARDING_PAGE_WAITINGSHIPPING -> {
                ARouter.getInstance().build("/main/UseWithoutAnalyzerActivity")
                    .withInt("key_From", 1).navigation()
            }
            ONBOARDING_PAGE_ONBOARDINGMENOPAUSE -> {
                ARouter.getInstance().build("/main/MenopauseTestScheduleActivity")
                    .withInt("key_From", 1).navigation()
            }
            else -> {
                // The whole activity stack is finished first, so MainActivity opens on an empty
                // stack; "MainPage" or an unknown string such as "" both land here.
                ActivityStackManager.finishAllActivity()
                ARouter.getInstance().build("/main/MainActivity").navigation()
            }
        }
    }

    /**
     * 100 and 101 lie outside the 1 to 4 flow range, so they cannot collide with the FLOW codes.
     */
    const val FROM_MENOPAUSE_TRANSITION = 100
    const val FROM_MENOPAUSE_TRANSITIONS_EDIT = 101
}
