/*
 * Holds one pen's name, code, connection, binding, battery and signal values.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity

import java.io.Serializable

class PenEntity : Serializable {

    var address: String? = null
    var pen_name: String? = null
    var connect: Int = 0
    var battery: Int = 100
    var bind: Int = 0  //四子棋笔绑定状态
    var pen_code: String? = null
    var rssi: Int? = 0

    // 重写equals方法
    override fun equals(other: Any?): Boolean {
        // Pens are equal only when their addresses match, so a set or list lookup treats entries
        // with the same address as the same pen.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PenEntity

        if (address != other.address) return false

        return true
    }

    // 重写hashCode方法
    override fun hashCode(): Int {
        // Consistent with equals: a null address hashes to 0.
        return address?.hashCode() ?: 0
    }
}
