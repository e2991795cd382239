/*
 * Builds the request that fetches the user's interest tags, posting only an op_path through
 * postEdu and parsing the reply as a list of HobbyTagEntity.
 */
package com.pelbelor.xxxx.aphone.personal.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.personal.entity.HobbyTagEntity;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

public class GetInterestTagListRequest extends RequestFactory {

	public static Request getInterestTagList() {
		HashMap<String, Object> paramsMap = new HashMap<>();
		paramsMap.put("op_path", "information.userinfo.getuserinteresttaglist");
		// The anonymous TypeToken subclass keeps the generic List<HobbyTagEntity> type at runtime,
		// so the reply is read as a list, not as one entity as in the add-tag request.
		TypeToken<List<HobbyTagEntity>> typeToken = new TypeToken<List<HobbyTagEntity>>() {
		};
		return new ReaderResult<>(typeToken).postEdu(paramsMap);
	}

	@Override
	public Request create(Object... objs) {
		// Any arguments passed to create are ignored.
		return getInterestTagList();
	}

}
