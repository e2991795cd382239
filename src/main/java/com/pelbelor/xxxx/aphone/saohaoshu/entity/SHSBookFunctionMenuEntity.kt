/*
 * Carries two menu flags and derives button visibility from them: a flag shows its button only
 * when it equals exactly 1, and null or any other value hides it. It is Serializable, so it can be
 * put into an Intent or Bundle.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity

import java.io.Serializable

class SHSBookFunctionMenuEntity : Serializable {
    /**
     * Both flags default to 1, so an instance built through this constructor shows both buttons
     * until a value says otherwise.
     */
    var medal_gift_menu_show: Int? = 1
    var learn_report_menu_show: Int? = 1

    /**
     * 是否展示二级列表功能按钮
     */
    val isShowMenu: Boolean
        get() = if (medal_gift_menu_show != null && medal_gift_menu_show == 1) {
            true
        } else if (learn_report_menu_show != null && learn_report_menu_show == 1) {
            true
        } else {
            false
        }

    /**
     * 是否展示勋章与心愿按钮
     */
    val isShowMedalAndWishMenu: Boolean
        get() = if (medal_gift_menu_show != null && medal_gift_menu_show == 1) {
            true
        } else {
            false
        }

    /**
     * 是否展示学习报告按钮
     */
    val isShowLearnReportMenu: Boolean
        get() = if (learn_report_menu_show != null && learn_report_menu_show == 1) {
            true
        } else {
            false
        }
}
