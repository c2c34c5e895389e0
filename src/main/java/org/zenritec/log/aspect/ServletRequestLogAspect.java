/*
 * Adapts request logging to servlet types by supplying the hooks of RequestLogAspect. Request info
 * comes from ServletLogUtil. HttpServletRequest and WebRequest arguments contribute their
 * parameter maps, a response is claimed without being recorded, and MultipartFile uploads are
 * logged by original file name instead of content. Each hook returns true for the values it deals
 * with and false otherwise.
 */
package org.zenritec.log.aspect;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.context.request.WebRequest;
import org.springframework.web.multipart.MultipartFile;
import org.zenritec.log.config.PlatformRequestLogInfo;
import org.zenritec.log.model.ApiRequestInfo;
import org.zenritec.log.util.ServletLogUtil;
import org.zenritec.sdk.toolkit.util.lang.StrUtil;

/**
 * 请求日志输出实现
 */
public class ServletRequestLogAspect extends RequestLogAspect {

    public ServletRequestLogAspect(PlatformRequestLogInfo platformRequestLogInfo) {
        super(platformRequestLogInfo);
    }

    @Override
    protected ApiRequestInfo obtainApiRequestInfo() {
        return ServletLogUtil.getCurrentApiRequestInfo();
    }

    @Override
    protected boolean logAdditionalParameterValue(final Map<String, Object> parameterMap, Object value) {
        if (value instanceof HttpServletRequest) {
            // Servlet parameter maps hold a String[] per name, so query and form values are merged
            // under their parameter names, replacing keys already present.
            parameterMap.putAll(((HttpServletRequest) value).getParameterMap());
            return true;
        }
        if (value instanceof WebRequest) {
            parameterMap.putAll(((WebRequest) value).getParameterMap());
            return true;
        }
        if (value instanceof HttpServletResponse) {
            return true;
        }

        return false;
    }

    @Override
    protected boolean processMultipartValue(final Object value, final Map<String, Object> paraMap) {
        // 处理文件上传请求日志输出
        if (value instanceof MultipartFile) {
            MultipartFile multipartFile = (MultipartFile) value;
            String name = multipartFile.getName();
            String fileName = multipartFile.getOriginalFilename();
            paraMap.put(name, fileName);
            return true;
        } else if (value instanceof MultipartFile[]) {
            MultipartFile[] arr = (MultipartFile[]) value;
            // An empty array adds no entry yet still counts as handled.
            if (arr.length == 0) {
                return true;
            }
            String name = arr[0].getName();
            StringBuilder sb = new StringBuilder(arr.length);
            for (MultipartFile multipartFile : arr) {
                sb.append(multipartFile.getOriginalFilename());
                sb.append(",");
            }
            // The entry uses the first file's field name; for a.txt and b.txt the builder holds
            // "a.txt,b.txt," and the trailing comma is stripped to give "a.txt,b.txt".
            paraMap.put(name, StrUtil.removeSuffix(sb.toString(), ","));
            return true;
        }

        return false;
    }

    @Override
    protected boolean skipped(Object object) {
        // Compares the runtime simple class name ignoring case, so null never matches.
        return null != object && "StandardMultipartFile".equalsIgnoreCase(object.getClass().getSimpleName());
    }
}
