/*
 * Builds the book authority info request from an authority type, book id and path id, plus an
 * optional fourth argument whose runtime type decides its role. An Integer is sent as volume_id. A
 * QrCodeRspJumpEntity is not sent; instead it is attached through a result handler that copies it
 * and the authority type into the parsed AuthorityInfoRspEntity after a successful reply. The
 * public constants hold 0 to 2 for authority types and 0 to 1 for statuses.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.AuthorityInfoRspEntity;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.QrCodeRspJumpEntity;

import java.util.HashMap;

import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

public class BookAuthorityRequest extends RequestFactory {

    public static final int AUTHORITY_TYPE_0 = 0;
    public static final int AUTHORITY_TYPE_1 = 1;
    public static final int AUTHORITY_TYPE_2 = 2;
    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;

    /**
     * @param args [0] - authority_type
     *             [1] - book_id
     *             [2] - path_id
     *             [3] - 【可选参数】Integer 时作为 volume_id 提交; QrCodeRspJumpEntity 时回写到返回结果中
     */
    @Override
    public Request createRequest(final Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("authority_type", args[0]);
        params.put("book_id", args[1]);
        params.put("path_id", args[2]);
        // With only three arguments nothing extra is sent, and a fourth argument of any other type
        // adds no parameter here.
        if (args.length > 3) {
            if (args[3] instanceof Integer) {
                params.put("volume_id", args[3]);
            }
        }
        params.put("op_path", "scanbook.book.getbookauthorityinfo");
        TypeToken<AuthorityInfoRspEntity> type = new TypeToken<AuthorityInfoRspEntity>() {
        };
        Request request = new ReaderResult<AuthorityInfoRspEntity>(type).postEdu(params);

        // The handler is attached only after postEdu has built the request, and only when args[3]
        // is a QrCodeRspJumpEntity. Otherwise the request is returned without it.
        if (args.length > 3 && args[3] instanceof QrCodeRspJumpEntity) {
            request.setResultHandler(new Request.ResultHandler() {
                @Override
                public void onResult(AbsResult result) {
                    // On a failed result nothing is copied, so getT is read only when getR is
                    // true.
                    if (result.getR()) {
                        AuthorityInfoRspEntity body = (AuthorityInfoRspEntity) result.getT();
                        body.qrCodeRspJumpEntity = (QrCodeRspJumpEntity) args[3];
                        // args[0] is unboxed here, so it must be an Integer; any other type throws
                        // ClassCastException inside the handler.
                        body.authority_type = (int) args[0];
                    }
                }
            });
        }

        return request;
    }
}
