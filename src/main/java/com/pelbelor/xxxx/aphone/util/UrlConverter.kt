/*
 * Rewrites URLs ending in "sh", "gz" or "bj" to https with a region-specific host, and returns all
 * other URLs unchanged.
 */
package com.pelbelor.xxxx.aphone.util

object UrlConverter {

    fun convertUrl(url: String): String {
        var url = url
        val sb = StringBuffer()
        try {
            if (url.endsWith("sh") || url.endsWith("gz") || url.endsWith("bj")) {
                if (url.startsWith("http:")) {
                    sb.append("https")
                    val start = url.substring(4)
                    sb.append(start)
                    url = sb.toString()
                }
                val start = url.substring(8)  // 剪切掉协议前缀
                val end = start.split("/")
                if (url.endsWith("sh")) {
                    url = url.replace(end[0], "edush.hivoice.cn")
                } else if (url.endsWith("gz")) {
                    url = url.replace(end[0], "edugz.hivoice.cn")
                } else if (url.endsWith("bj")) {
                    url = url.replace(end[0], "edubj.hivoice.cn")
                }
                return url
            } else {
                sb.append(url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return sb.toString()
    }
}
