/*
 * Boots the example application as a reactive web app over its own in-memory H2 database and
 * drives it with WebTestClient. It checks the request log lines printed to the captured console
 * output, the single row written by the API log and by the usual log, the translation of errors
 * into statuses and JSON messages, and the filling of a LogUsual from a current exchange. Every
 * test starts from empty log tables.
 */
package org.zenritec.log;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.reactive.AutoConfigureWebTestClient;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.ApplicationContext;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.MediaType;
import org.springframework.http.client.MultipartBodyBuilder;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.http.server.reactive.MockServerHttpRequest;
import org.springframework.mock.web.server.MockServerWebExchange;
import org.springframework.test.web.reactive.server.WebTestClient;
import org.springframework.web.reactive.function.BodyInserters;
import org.zenritec.commons.util.web.CurrentRequestWebFilter;
import org.zenritec.log.aspect.ServletRequestLogAspect;
import org.zenritec.log.example.ExampleApplication;
import org.zenritec.log.model.entity.LogApi;
import org.zenritec.log.model.entity.LogError;
import org.zenritec.log.model.entity.LogUsual;
import org.zenritec.log.service.LogApiService;
import org.zenritec.log.service.LogErrorService;
import org.zenritec.log.service.LogUsualService;

import reactor.core.publisher.Mono;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The jobs of the component in the example started as a WebFlux application.
 */
@SpringBootTest(classes = ExampleApplication.class, properties = {"spring.main.web-application-type=reactive",
    "spring.datasource.url=jdbc:h2:mem:reactive;DB_CLOSE_DELAY=-1"})
@AutoConfigureWebTestClient
@ExtendWith(OutputCaptureExtension.class)
class ReactiveLogTest {

    @Autowired
    private WebTestClient webTestClient;

    @BeforeEach
    void clearRows(@Autowired JdbcTemplate jdbcTemplate) {
        // The in-memory database is kept open for the whole JVM by DB_CLOSE_DELAY=-1, and the
        // Spring context is reused across tests. Without this cleanup, rows written by an earlier
        // test would break the singleElement and count checks.
        jdbcTemplate.execute("DELETE FROM log_api; DELETE FROM log_error; DELETE FROM log_usual");
    }

    @Test
    void requestLogShowsRequestHeadersAndResult(CapturedOutput output, @Autowired ApplicationContext context) {
        // In a reactive application the servlet aspect bean must be absent, so only the reactive
        // aspect can have written the request log lines checked below.
        assertThat(context.getBeansOfType(ServletRequestLogAspect.class)).isEmpty();
        webTestClient.get().uri("/example/get?name=bob").header("X-Trace", "t1").exchange().expectStatus().isOk();
        // The request line keeps the query string. Params, headers and the JSON result each appear
        // on their own marked line.
        assertThat(output).contains("===> GET: /example/get?name=bob", "===Params===  {\"name\":\"bob\"}",
            "===Headers===  X-Trace: t1", "===Result===  {\"hello\":\"bob\"}");

        MultipartBodyBuilder parts = new MultipartBodyBuilder();
        // A plain ByteArrayResource has no filename. Overriding getFilename makes the builder send
        // the part as a file, so uploadPart can bind it as a FilePart.
        parts.part("file", new ByteArrayResource("a".getBytes()) {
            @Override
            public String getFilename() {
                return "a.txt";
            }
        });
        webTestClient.post().uri("/example/upload-part").body(BodyInserters.fromMultipartData(parts.build()))
            .exchange().expectStatus().isOk();
        // Only the part's file name is logged as the param value, never the file's content.
        assertThat(output).contains("===Params===  {\"file\":\"a.txt\"}");
    }

    @Test
    void apiLogSavesOneRow(@Autowired LogApiService<LogApi> logApiService) {
        webTestClient.get().uri("/example/api-log").header("Tenant-Id", "123456").header("User-Account", "carol")
            .exchange().expectStatus().isOk();
        // list() returns every row, so singleElement also proves that one request wrote exactly
        // one API row. The tenant and creator come from the Tenant-Id and User-Account headers.
        assertThat(logApiService.list()).singleElement()
            .extracting(LogApi::getTitle, LogApi::getMethodName, LogApi::getRequestUri, LogApi::getMethod,
                LogApi::getTenantId, LogApi::getCreateBy, LogApi::getServiceId)
            .containsExactly("example api", "apiLog", "/example/api-log", "GET", "123456", "carol", "log-example");
    }

    @Test
    void errorsAreTranslated(@Autowired LogErrorService<LogError> logErrorService) {
        // A plain RuntimeException becomes status 500, with a JSON code equal to the status and
        // msg set to the exception message. It is also the only failure in this test that stores
        // an error row.
        webTestClient.get().uri("/example/error").exchange().expectStatus().isEqualTo(500)
            .expectBody().jsonPath("$.code").isEqualTo(500).jsonPath("$.msg").isEqualTo("example failure");
        assertThat(logErrorService.list()).singleElement()
            .extracting(LogError::getExceptionName, LogError::getRequestUri, LogError::getMethodName)
            .containsExactly("java.lang.RuntimeException", "/example/error", "error");

        // The business, sign-in and server failures below are translated into 400, 401 and 500,
        // but none of them is saved. The final count of one shows this.
        webTestClient.get().uri("/example/service-error").exchange().expectStatus().isBadRequest();
        webTestClient.get().uri("/example/auth-error").exchange().expectStatus().isUnauthorized();
        webTestClient.get().uri("/example/server-error").exchange().expectStatus().isEqualTo(500);
        // Leaving out the required name parameter gives 400, and the message ends with the name of
        // the missing field.
        webTestClient.get().uri("/example/get").exchange().expectStatus().isBadRequest()
            .expectBody().jsonPath("$.msg").isEqualTo("参数校验失败: name");
        // Sending text/plain to an endpoint that reads a JSON body yields 415, and the message
        // names the rejected media type.
        webTestClient.post().uri("/example/post").contentType(MediaType.TEXT_PLAIN).bodyValue("x")
            .exchange().expectStatus().isEqualTo(415)
            .expectBody().jsonPath("$.msg").isEqualTo("不支持当前媒体类型: text/plain");
        assertThat(logErrorService.count()).isEqualTo(1);
    }

    @Test
    void usualLogSavesOneRow(@Autowired LogUsualService<LogUsual> logUsualService) {
        // id and data are sent as query parameters on a POST. The saved params column holds the
        // raw query string id=43&data=reactive, and Tenant-Id 555 becomes the tenant.
        webTestClient.post().uri("/example/usual?id=43&data=reactive").header("Tenant-Id", "555")
            .exchange().expectStatus().isOk();
        assertThat(logUsualService.list()).singleElement()
            .extracting(LogUsual::getLogId, LogUsual::getLogData, LogUsual::getTenantId, LogUsual::getParams)
            .containsExactly("43", "reactive", "555", "id=43&data=reactive");
    }

    @Test
    void templateFillsALogFromTheCurrentRequest(@Autowired LogOperations logOperations) {
        LogUsual log = new LogUsual();
        MockServerWebExchange exchange = MockServerWebExchange.from(MockServerHttpRequest.put("/orders?id=7")
            .header("Tenant-Id", "100001").header("User-Account", "bob"));
        // CurrentRequestWebFilter exposes the exchange as the current request only while its chain
        // runs. That is why both log calls sit inside the chain lambda, and block() waits for them
        // to finish before the assertions.
        new CurrentRequestWebFilter().filter(exchange, current -> Mono.fromRunnable(() -> {
            logOperations.addRequestInfoToLog(log);
            logOperations.addOtherInfoToLog(log);
        })).block();
        assertThat(log).extracting(LogUsual::getMethod, LogUsual::getParams, LogUsual::getTenantId, LogUsual::getCreateBy,
                LogUsual::getServiceId)
            .containsExactly("PUT", "id=7", "100001", "bob", "log-example");
        // Only the suffix is asserted, so the check passes whether or not anything precedes the
        // path in the stored URI.
        assertThat(log.getRequestUri()).endsWith("/orders?id=7");
    }
}
