/*
 * Checks that convertUrl chooses a regional HTTPS host by the last path segment: sh, gz or bj. The
 * old scheme, host and port are dropped and the path is kept.
 */
package com.pelbelor.xxxx.aphone.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UrlConverterTest {

    @Test
    public void rewritesRegionalHostsToHttpsAndLeavesOthers() {
        assertEquals("https://edush.hivoice.cn/api/sh", UrlConverter.INSTANCE.convertUrl("http://old.host:8080/api/sh"));
        assertEquals("https://edugz.hivoice.cn/gz", UrlConverter.INSTANCE.convertUrl("https://old.host/gz"));
        assertEquals("https://edubj.hivoice.cn/x/bj", UrlConverter.INSTANCE.convertUrl("https://a.b/x/bj"));
        // Any other ending leaves the URL untouched, plain http included.
        assertEquals("http://old.host/page", UrlConverter.INSTANCE.convertUrl("http://old.host/page"));
    }
}
