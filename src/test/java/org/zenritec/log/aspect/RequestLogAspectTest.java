/*
 * Calls the servlet and reactive request log aspects directly, without a Spring context, to see
 * how they fold framework-typed controller arguments into a param map. Requests add their query
 * parameters, responses are accepted but add nothing, uploads add their file names, and any other
 * value is refused with false. The skipped checks judge upload types by class name, which is why
 * empty nested classes that only share those names are enough.
 */
package org.zenritec.log.aspect;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.codec.multipart.FilePart;
import org.springframework.mock.http.server.reactive.MockServerHttpRequest;
import org.springframework.mock.http.server.reactive.MockServerHttpResponse;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.web.context.request.ServletWebRequest;
import org.springframework.web.multipart.MultipartFile;
import org.zenritec.log.config.PlatformRequestLogInfo;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

/**
 * How the request log aspects record the framework arguments of a controller call.
 */
class RequestLogAspectTest {

    @Test
    void servletArguments() {
        ServletRequestLogAspect aspect = new ServletRequestLogAspect(new PlatformRequestLogInfo());
        Map<String, Object> params = new HashMap<>();
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addParameter("q", "1");
        MockHttpServletRequest webRequest = new MockHttpServletRequest();
        webRequest.addParameter("w", "2");

        // True means the argument was handled as a framework type. A servlet request contributes
        // its parameter map, so q is stored as a String array.
        assertThat(aspect.logAdditionalParameterValue(params, request)).isTrue();
        // A ServletWebRequest is unwrapped in the same way, adding w from the request it wraps.
        assertThat(aspect.logAdditionalParameterValue(params, new ServletWebRequest(webRequest))).isTrue();
        // A response is claimed as handled but adds no key, as containsOnlyKeys later shows.
        assertThat(aspect.logAdditionalParameterValue(params, new MockHttpServletResponse())).isTrue();
        // Ordinary values return false so that the caller logs them itself.
        assertThat(aspect.logAdditionalParameterValue(params, "plain")).isFalse();
        // A single file is stored under its part name doc with its original file name, even though
        // its content type is null.
        assertThat(aspect.processMultipartValue(new MockMultipartFile("doc", "a.txt", null, new byte[0]), params)).isTrue();
        // An empty file array is still claimed as handled but adds no key.
        assertThat(aspect.processMultipartValue(new MultipartFile[0], params)).isTrue();
        assertThat(aspect.processMultipartValue("plain", params)).isFalse();
        assertThat(params).containsOnlyKeys("q", "w", "doc").containsEntry("doc", "a.txt");
        assertThat(params.get("q")).isEqualTo(new String[] {"1"});

        assertThat(aspect.skipped(new StandardMultipartFile())).isTrue();
        assertThat(aspect.skipped(new MockMultipartFile("doc", new byte[0]))).isFalse();
        // A null argument returns false instead of throwing.
        assertThat(aspect.skipped(null)).isFalse();
    }

    @Test
    void reactiveArguments() {
        ReactiveRequestLogAspect aspect = new ReactiveRequestLogAspect(new PlatformRequestLogInfo());
        Map<String, Object> params = new HashMap<>();

        // A reactive request keeps every value of a repeated name, so q=1&q=2 becomes the list 1,
        // 2.
        assertThat(aspect.logAdditionalParameterValue(params, MockServerHttpRequest.get("/x?q=1&q=2").build())).isTrue();
        assertThat(aspect.logAdditionalParameterValue(params, new MockServerHttpResponse())).isTrue();
        // Both parts are named docs, so their file names are joined with a comma into one entry,
        // a.txt,b.txt. The empty array that follows adds nothing.
        assertThat(aspect.processMultipartValue(new FilePart[] {filePart("a.txt"), filePart("b.txt")}, params)).isTrue();
        assertThat(aspect.processMultipartValue(new FilePart[0], params)).isTrue();
        assertThat(params).containsOnlyKeys("q", "docs").containsEntry("docs", "a.txt,b.txt");
        assertThat(params.get("q")).asList().containsExactly("1", "2");

        assertThat(aspect.skipped(new SynchronossFilePart())).isTrue();
        assertThat(aspect.skipped(filePart("c.txt"))).isFalse();
    }

    /**
     * The mock stubs only name and filename, the two values the assertions depend on.
     */
    private static FilePart filePart(String filename) {
        FilePart filePart = mock(FilePart.class);
        when(filePart.name()).thenReturn("docs");
        when(filePart.filename()).thenReturn(filename);
        return filePart;
    }

    /**
     * Named as the servlet container's upload class.
     */
    private static class StandardMultipartFile {
    }

    /**
     * Named as the Synchronoss reader's upload class.
     */
    private static class SynchronossFilePart {
    }
}
