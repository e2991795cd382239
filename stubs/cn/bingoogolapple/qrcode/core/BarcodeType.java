// Stand-in for BGAQRCode's BarcodeType (cn.bingoogolapple.qrcode 1.3.x, served by no registry the
// build uses): which codes the scanner view reads. The app asks only for ALL.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    /**
     * Only ALL is defined in this stub; the library's enum also offers narrower choices such as
     * ONLY_QR_CODE and CUSTOM.
     */
    ALL
}
