/*
 * Adapts request logging to WebFlux types by supplying the hooks of RequestLogAspect. Request info
 * comes from ReactiveLogUtil. A ServerHttpRequest argument contributes its query parameters,
 * response and other request objects are claimed without being recorded, and FilePart uploads are
 * logged by file name instead of content. Each hook returns true for the values it deals with and
 * false otherwise.
 */
package org.zenritec.log.aspect;

import java.util.Map;

import org.springframework.http.codec.multipart.FilePart;
import org.springframework.http.server.reactive.ServerHttpRequest;
import org.springframework.http.server.reactive.ServerHttpResponse;
import org.springframework.util.MultiValueMap;
import org.zenritec.log.config.PlatformRequestLogInfo;
import org.zenritec.log.model.ApiRequestInfo;
import org.zenritec.log.util.ReactiveLogUtil;
import org.zenritec.sdk.toolkit.util.lang.StrUtil;

/**
 * 请求日志输出实现
 */
public class ReactiveRequestLogAspect extends RequestLogAspect {

    public ReactiveRequestLogAspect(PlatformRequestLogInfo platformRequestLogInfo) {
        super(platformRequestLogInfo);
    }

    @Override
    protected ApiRequestInfo obtainApiRequestInfo() {
        return ReactiveLogUtil.getCurrentApiRequestInfo();
    }

    @Override
    protected boolean logAdditionalParameterValue(final Map<String, Object> parameterMap, Object value) {
        if (value instanceof ServerHttpRequest) {
            ServerHttpRequest request = (ServerHttpRequest) value;
            MultiValueMap<String, String> queryParams = request.getQueryParams();
            // Each name maps to its whole list of values, so ?tag=a&tag=b stores tag -> [a, b].
            queryParams.forEach((name, values) -> parameterMap.put(name, values));
            return true;
        }
        // The non-reactive request type is matched too and returns true with nothing added.
        if (value instanceof org.springframework.http.server.ServerHttpRequest) {
            return true;
        }
        if (value instanceof ServerHttpResponse) {
            return true;
        }

        return false;
    }

    @Override
    protected boolean processMultipartValue(final Object value, final Map<String, Object> paraMap) {
        // 处理文件上传请求日志输出
        if (value instanceof FilePart) {
            FilePart multipartFile = (FilePart) value;
            String name = multipartFile.name();
            String fileName = multipartFile.filename();
            paraMap.put(name, fileName);
            return true;
        } else if (value instanceof FilePart[]) {
            FilePart[] arr = (FilePart[]) value;
            // An empty array adds no entry yet still counts as handled.
            if (arr.length == 0) {
                return true;
            }
            String name = arr[0].name();
            StringBuilder sb = new StringBuilder(arr.length);
            for (FilePart multipartFile : arr) {
                sb.append(multipartFile.filename());
                sb.append(",");
            }
            // The entry uses the first part's field name; for a.txt and b.txt the builder holds
            // "a.txt,b.txt," and the trailing comma is stripped to give "a.txt,b.txt".
            paraMap.put(name, StrUtil.removeSuffix(sb.toString(), ","));
            return true;
        }

        return false;
    }

    @Override
    protected boolean skipped(Object object) {
        // Compares the runtime simple class name ignoring case, so null never matches.
        return null != object && "SynchronossFilePart".equalsIgnoreCase(object.getClass().getSimpleName());
    }
}
