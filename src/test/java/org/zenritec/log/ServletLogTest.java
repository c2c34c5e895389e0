/*
 * Boots the example application as a servlet app over a separate in-memory H2 database and uses
 * MockMvc to exercise it. It checks the console request log at two levels, multipart file names,
 * each column of the saved API, error and usual rows, and exception translation. It also fills a
 * LogUsual from a request bound to the current thread. Log tables are emptied before each test,
 * and the one test that changes the shared request-log level restores it in a finally block.
 */
package org.zenritec.log;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.zenritec.core.logging.PlatformLogLevel;
import org.zenritec.log.aspect.ReactiveRequestLogAspect;
import org.zenritec.log.config.PlatformRequestLogInfo;
import org.zenritec.log.error.PlatformServletRestExceptionTranslator;
import org.zenritec.log.example.ExampleApplication;
import org.zenritec.log.model.entity.LogApi;
import org.zenritec.log.model.entity.LogError;
import org.zenritec.log.model.entity.LogUsual;
import org.zenritec.log.service.LogApiService;
import org.zenritec.log.service.LogErrorService;
import org.zenritec.log.service.LogUsualService;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The jobs of the component in the example's servlet application.
 */
@SpringBootTest(classes = ExampleApplication.class, properties = "spring.datasource.url=jdbc:h2:mem:servlet;DB_CLOSE_DELAY=-1")
@AutoConfigureMockMvc
@ExtendWith(OutputCaptureExtension.class)
class ServletLogTest {

    @Autowired
    private MockMvc mockMvc;
    @Autowired
    private LogApiService<LogApi> logApiService;
    @Autowired
    private LogErrorService<LogError> logErrorService;
    @Autowired
    private LogUsualService<LogUsual> logUsualService;
    @Autowired
    private PlatformRequestLogInfo platformRequestLogInfo;

    @BeforeEach
    void clearRows(@Autowired JdbcTemplate jdbcTemplate) {
        // The database outlives each test and the context is cached, so leftover rows would break
        // the hasSize(1) and count checks in later tests.
        jdbcTemplate.execute("DELETE FROM log_api; DELETE FROM log_error; DELETE FROM log_usual");
    }

    @Test
    void requestLogFollowsTheLevel(CapturedOutput output, @Autowired ApplicationContext context) throws Exception {
        // In a servlet application the reactive aspect bean must be absent, so the console lines
        // come only from the servlet aspect.
        assertThat(context.getBeansOfType(ReactiveRequestLogAspect.class)).isEmpty();
        mockMvc.perform(get("/example/get").param("name", "bob").header("X-Trace", "t1")).andExpect(status().isOk());
        // At the default level the params, the custom header and the JSON result all reach the
        // output.
        assertThat(output).contains("===> GET: /example/get", "===Params===  {\"name\":\"bob\"}",
            "===Headers===  X-Trace: t1", "===Result===  {\"hello\":\"bob\"}");

        // No status is expected here, because only the logged request body matters. The JSON body
        // is printed on its own Body line.
        mockMvc.perform(post("/example/post").contentType("application/json").content("{\"a\":1}"));
        assertThat(output).contains("===Body===  {\"a\":1}");

        // The level is changed on the singleton settings bean, and the next request already
        // follows it. The finally block restores BODY even if perform throws, so later tests in
        // the cached context log at full detail again.
        platformRequestLogInfo.setLevel(PlatformLogLevel.BASIC);
        try {
            mockMvc.perform(get("/example/get").param("name", "basic").header("X-Basic", "b1"));
        } finally {
            platformRequestLogInfo.setLevel(PlatformLogLevel.BODY);
        }
        // At BASIC the params still appear, but headers and the result do not. The negative check
        // uses X-Basic and the word basic because the first request's output does contain a header
        // and a hello result.
        assertThat(output).contains("===Params===  {\"name\":\"basic\"}").doesNotContain("X-Basic", "{\"hello\":\"basic\"}");
    }

    @Test
    void multipartFileNamesAreLogged(CapturedOutput output) throws Exception {
        mockMvc.perform(multipart("/example/upload")
                .file(new MockMultipartFile("files", "a.txt", "text/plain", "a".getBytes()))
                .file(new MockMultipartFile("files", "b.txt", "text/plain", "b".getBytes())))
            .andExpect(status().isOk());
        // Two files sent under the same part name are joined with a comma into a single param
        // value: a.txt,b.txt.
        assertThat(output).contains("===Params===  {\"files\":\"a.txt,b.txt\"}");
    }

    @Test
    void apiLogSavesOneRowWithRequestAndServerDetails() throws Exception {
        mockMvc.perform(get("/example/api-log").header("Tenant-Id", "123456").header("User-Account", "alice"))
            .andExpect(status().isOk());
        List<LogApi> rows = logApiService.list();
        assertThat(rows).hasSize(1);
        LogApi row = rows.get(0);
        assertThat(row.getId()).isNotNull();
        assertThat(row.getTitle()).isEqualTo("example api");
        // An API log row stores its type as the string 1.
        assertThat(row.getType()).isEqualTo("1");
        assertThat(row.getTime()).isNotEmpty();
        assertThat(row.getMethodClass()).isEqualTo("org.zenritec.log.example.ExampleController");
        assertThat(row.getMethodName()).isEqualTo("apiLog");
        assertThat(row.getMethod()).isEqualTo("GET");
        assertThat(row.getRequestUri()).isEqualTo("/example/api-log");
        assertThat(row.getRemoteIp()).isEqualTo("127.0.0.1");
        assertThat(row.getTenantId()).isEqualTo("123456");
        assertThat(row.getCreateBy()).isEqualTo("alice");
        assertThat(row.getServiceId()).isEqualTo("log-example");
        assertThat(row.getServerHost()).isNotEmpty();
        assertThat(row.getServerIp()).contains(":");
        // No profile is active in this test, so the environment recorded is Spring's default
        // profile name.
        assertThat(row.getEnv()).isEqualTo("default");
        assertThat(row.getCreateTime()).isNotNull();

        // A second call without a Tenant-Id header stores tenant 000000. So the table ends up
        // holding both the header value and the fallback.
        mockMvc.perform(get("/example/api-log"));
        assertThat(logApiService.list()).extracting(LogApi::getTenantId).containsExactlyInAnyOrder("123456", "000000");
    }

    @Test
    void exceptionsAreTranslatedAndErrorsSaved(@Autowired PlatformServletRestExceptionTranslator translator) throws Exception {
        mockMvc.perform(get("/example/error"))
            .andExpect(status().isInternalServerError())
            .andExpect(jsonPath("$.code").value(500))
            .andExpect(jsonPath("$.success").value(false))
            .andExpect(jsonPath("$.msg").value("example failure"));
        List<LogError> rows = logErrorService.list();
        assertThat(rows).hasSize(1);
        LogError row = rows.get(0);
        assertThat(row.getExceptionName()).isEqualTo("java.lang.RuntimeException");
        assertThat(row.getMessage()).isEqualTo("example failure");
        // The stored stack trace begins with the throwable's own text, its class name followed by
        // the message.
        assertThat(row.getStackTrace()).startsWith("java.lang.RuntimeException: example failure");
        assertThat(row.getMethodClass()).isEqualTo("org.zenritec.log.example.ExampleController");
        assertThat(row.getMethodName()).isEqualTo("error");
        // The file name and the positive line number both come from the frame that threw, inside
        // the controller's error method.
        assertThat(row.getFileName()).isEqualTo("ExampleController.java");
        assertThat(row.getLineNumber()).isPositive();
        assertThat(row.getRequestUri()).isEqualTo("/example/error");
        // No Tenant-Id header was sent, so the error row gets the same 000000 fallback as the API
        // log.
        assertThat(row.getTenantId()).isEqualTo("000000");
        assertThat(row.getServiceId()).isEqualTo("log-example");

        // ServiceException maps to HTTP 400, with JSON code 400 and its own message.
        mockMvc.perform(get("/example/service-error"))
            .andExpect(status().isBadRequest())
            .andExpect(jsonPath("$.code").value(400))
            .andExpect(jsonPath("$.msg").value("example business failure"));
        mockMvc.perform(get("/example/auth-error"))
            .andExpect(status().isUnauthorized())
            .andExpect(jsonPath("$.msg").value("example sign-in failure"));
        // Only the RuntimeException produced a row. Business and sign-in failures are answered
        // without being stored.
        assertThat(logErrorService.count()).isEqualTo(1);

        // Called directly with an exception that has no message, the translator answers with a
        // generic text instead of a null msg.
        assertThat(translator.handleError(new IllegalStateException()).getMsg()).isEqualTo("Internal server error");
    }

    @Test
    void usualLogSavesOneRow() throws Exception {
        mockMvc.perform(post("/example/usual?id=42&data=hello").header("Tenant-Id", "654321"))
            .andExpect(status().isOk());
        List<LogUsual> rows = logUsualService.list();
        assertThat(rows).hasSize(1);
        // The level info comes from the controller's publish call, and id and data come from the
        // query. The request URI is stored without its query string, which goes into params
        // instead.
        assertThat(rows.get(0)).extracting(LogUsual::getLogLevel, LogUsual::getLogId, LogUsual::getLogData,
                LogUsual::getTenantId, LogUsual::getRequestUri, LogUsual::getParams, LogUsual::getServiceId)
            .containsExactly("info", "42", "hello", "654321", "/example/usual", "id=42&data=hello", "log-example");
    }

    @Test
    void templateFillsALogFromTheCurrentRequest(@Autowired LogOperations logOperations) {
        LogUsual log = new LogUsual();
        MockHttpServletRequest request = new MockHttpServletRequest("PUT", "/orders");
        request.setQueryString("id=7");
        request.addHeader("Tenant-Id", "100001");
        request.addHeader("User-Account", "bob");
        request.addHeader("User-Agent", "test-agent");
        // Binding the request to RequestContextHolder makes it the current request for this
        // thread. Resetting it in finally stops it from leaking into other tests that run on the
        // same thread.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        try {
            logOperations.addRequestInfoToLog(log);
            logOperations.addOtherInfoToLog(log);
        } finally {
            RequestContextHolder.resetRequestAttributes();
        }
        // Method, URI, query, tenant, user, agent and remote address all come from the bound
        // request, while the service id and environment come from the running application.
        assertThat(log).extracting(LogUsual::getMethod, LogUsual::getRequestUri, LogUsual::getParams, LogUsual::getTenantId,
                LogUsual::getCreateBy, LogUsual::getUserAgent, LogUsual::getRemoteIp, LogUsual::getServiceId, LogUsual::getEnv)
            .containsExactly("PUT", "/orders", "id=7", "100001", "bob", "test-agent", "127.0.0.1", "log-example", "default");
        // Only the presence of the creation time is checked, since its value depends on the clock.
        assertThat(log.getCreateTime()).isNotNull();
    }
}
