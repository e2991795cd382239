/*
 * Builds the request for the oss configuration of one module, parsed as OssConfigEntity. build
 * passes p[0] as the module name to getOssConfig, which posts through postEdu.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.pelbelor.xxxx.aphone.english.entity.oss.OssConfigEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request;

public class OssConfigRequest extends BaseRequest {

    /**
     * ABC TIME模块名
     */
    public static final String ABC_TIME_MODULE = "abctime";

    /**
     * 英语统计模块名
     */
    public static final String ENGLISH_STATISTICS_MODULE = "englishStatistics";

    @Override
    public Request build(Object... p) {
        String moduleName = (String) p[0];
        return getOssConfig(moduleName);
    }

    /**
     * 获取oss配置
     */
    public Request getOssConfig(String moduleName) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("op_path", "config.common.getossconfig");
        p.put("module_name", moduleName);
        ReaderResult<OssConfigEntity> result = new ReaderResult<>(OssConfigEntity.class);
        return result.postEdu(p);
    }
}
