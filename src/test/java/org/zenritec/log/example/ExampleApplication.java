package org.zenritec.log.example;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Import;
import org.zenritec.core.config.PlatformStubConfiguration;
import org.zenritec.core.launcher.PlatformApplication;

/**
 * Example host of the log component, servlet by default, reactive with
 * {@code --spring.main.web-application-type=reactive}. It starts through the platform launcher.
 */
@SpringBootApplication
@Import(PlatformStubConfiguration.class)
public class ExampleApplication {

    public static void main(String[] args) {
        PlatformApplication.run("log-example", ExampleApplication.class, args);
    }
}
