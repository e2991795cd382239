/*
 * Builds the request for the account cancellation application status, parsed into
 * CheckAccountStatusEntity; although its op_path is under information.userinfo, it is posted
 * through postResource rather than postUser.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.pelbelor.xxxx.aphone.entity.CheckAccountStatusEntity;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

public class CheckAccountCancelStatusRequest extends RequestFactory {

	public static Request checkAccountCancelStatus( ) {
		HashMap<String, Object> paramsMap = new HashMap<>();
		paramsMap.put("op_path", "information.userinfo.getaccountcancelapplystatus");
		return new ReaderResult<>(CheckAccountStatusEntity.class).postResource(paramsMap);
	}

	@Override
	public Request create(Object... objs) {
		// Any arguments passed to create are ignored.
		return checkAccountCancelStatus();
	}

}
