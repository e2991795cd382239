/*
 * Builds the request that replaces the user's interest tags with the given ids, posted through
 * postEdu with no typed result expected.
 */
package com.pelbelor.xxxx.aphone.personal.poc;

import com.pelbelor.xxxx.aphone.poc.ReaderResult;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

public class UpdateInterestTagRequest extends RequestFactory {

	public static Request updateInterestTag(String tag_ids) {
		HashMap<String, Object> paramsMap = new HashMap<>();
		// All ids travel as one String under tag_ids; the caller decides how they are joined.
		paramsMap.put("tag_ids", tag_ids);
		paramsMap.put("op_path", "information.userinfo.updateuserinteresttag");
		// Object.class means the reply gets no specific entity type.
		return new ReaderResult<>(Object.class).postEdu(paramsMap);
	}

	@Override
	public Request create(Object... objs) {
		return updateInterestTag((String) objs[0]);
	}

}
