/*
 * Serves one endpoint per log feature under /example: echo handlers for request logging, a servlet
 * and a reactive upload, an ApiLog-annotated call, handlers that each throw a different exception
 * kind for translation, and a POST that publishes a usual log. The handlers keep no state, and the
 * only field is the publisher received through the constructor.
 */
package org.zenritec.log.example;

import java.util.Map;

import org.springframework.http.codec.multipart.FilePart;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.server.ServerErrorException;
import org.zenritec.core.service.exception.ServiceException;
import org.zenritec.log.annotation.ApiLog;
import org.zenritec.log.publisher.UsualLogApplicationPublisher;
import org.zenritec.security.exception.SecurityAuthException;

/**
 * Endpoints that show each job of the log component; all but the uploads serve servlet and
 * reactive alike.
 */
@RestController
@RequestMapping("/example")
public class ExampleController {

    private final UsualLogApplicationPublisher usualLogPublisher;

    public ExampleController(UsualLogApplicationPublisher usualLogPublisher) {
        this.usualLogPublisher = usualLogPublisher;
    }

    @GetMapping("/get")
    public Map<String, String> get(@RequestParam String name) {
        // name is a required parameter, so a request without it is rejected with 400 before this
        // method runs.
        return Map.of("hello", name);
    }

    @PostMapping("/post")
    public Map<String, Object> post(@RequestBody Map<String, Object> body) {
        // The parsed body is returned unchanged, so the logged result matches the request body.
        return body;
    }

    /**
     * Servlet upload.
     */
    @PostMapping("/upload")
    public int upload(@RequestParam MultipartFile[] files) {
        // Returns how many files were bound under the part name files, for example 2 for a.txt and
        // b.txt.
        return files.length;
    }

    /**
     * Reactive upload.
     */
    @PostMapping("/upload-part")
    public String uploadPart(@RequestPart FilePart file) {
        return file.filename();
    }

    /**
     * The annotation value example api becomes the title of the saved API log row.
     */
    @ApiLog("example api")
    @GetMapping("/api-log")
    public String apiLog() {
        return "logged";
    }

    @GetMapping("/error")
    public String error() {
        // A plain RuntimeException is the one failure that is both translated to 500 and saved as
        // an error row.
        throw new RuntimeException("example failure");
    }

    @GetMapping("/service-error")
    public String serviceError() {
        throw new ServiceException("example business failure");
    }

    @GetMapping("/auth-error")
    public String authError() {
        throw new SecurityAuthException("example sign-in failure");
    }

    @GetMapping("/server-error")
    public String serverError() {
        // The cast picks the constructor that takes a message and a cause while passing a null
        // cause.
        throw new ServerErrorException("example server failure", (Throwable) null);
    }

    @PostMapping("/usual")
    public String usual(@RequestParam String id, @RequestParam String data) {
        // The level info is fixed here, while id and data come straight from the query. The method
        // returns id, so the response echoes it.
        usualLogPublisher.publishEvent("info", id, data);
        return id;
    }
}
