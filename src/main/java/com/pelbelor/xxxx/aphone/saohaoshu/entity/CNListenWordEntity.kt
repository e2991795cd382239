package com.pelbelor.xxxx.aphone.saohaoshu.entity

import java.io.Serializable

import kotlin.properties.Delegates

class CNListenWordEntity: Serializable {

    /**
     * 0: 无ABCD ring，
     * 1：A ring
     * 2: A + B ring
     * 3: A + B + C ring
     * 4: A + B + C + D ring(四子同词)
     * 5：AB Roundness
     */
    lateinit var wordType: String

    lateinit var word: String  // 词

    var backgroundDrawable: Int = 0 // 背景图

    /**
     * Delegates.notNull throws IllegalStateException on read before assignment.
     */
    var wordViewSize: Int by Delegates.notNull() // 该词长度

    var wordViewRightMargin: Int by Delegates.notNull()  // 右边距

    var splitViewGrow: Int by Delegates.notNull() // split

    var wordTeamLength: Int by Delegates.notNull()  // 该词属于第几个词语长度

    var wordOrderInTeam: Int by Delegates.notNull()  // 该词在第几个词语长度中的第几个位置

    var isComma = false    // 是否加 逗号


    /**
     * Reading unset notNull or lateinit fields throws here. The JSON is built by hand without
     * escaping, and wordViewRightMargin is written as a quoted string.
     */
    override fun toString(): String {
        var s = "{"
        s += "\"word\":\"$word\","
        s += "\"wordType\":\"$wordType\","
        s += "\"wordViewSize\":$wordViewSize,"
        s += "\"wordViewRightMargin\":\"$wordViewRightMargin\","
        s += "\"splitViewGrow\":$splitViewGrow,"
        s += "\"wordTeamLength\":$wordTeamLength,"
        s += "\"wordOrderInTeam\":$wordOrderInTeam"
        s += "}"
        return s
    }
}
