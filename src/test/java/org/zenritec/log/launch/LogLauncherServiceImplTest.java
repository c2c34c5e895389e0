/*
 * Starts the example application through the platform launcher with different profiles. It then
 * reads logback's context to see which configuration file was loaded and checks the logging.config
 * system property that records that choice. It also checks that a trace id placed in the MDC is
 * printed on log lines and removed afterwards, and that the ELK destination is read from a system
 * property.
 */
package org.zenritec.log.launch;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.core.joran.util.ConfigurationWatchListUtil;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.ConfigurableApplicationContext;
import org.zenritec.core.launcher.PlatformApplication;
import org.zenritec.log.example.ExampleApplication;
import org.zenritec.log.util.ElkUtil;
import org.zenritec.log.util.LogTraceUtil;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The launcher picks the logback file of the profile; trace ids reach the log lines.
 */
@ExtendWith(OutputCaptureExtension.class)
class LogLauncherServiceImplTest {

    @AfterEach
    void clearProperties() {
        // Both properties are global to the JVM, so they are cleared after each test. Otherwise
        // one launch's chosen file or destination would carry into the next test.
        System.clearProperty("logging.config");
        System.clearProperty("logging.elk.destination");
    }

    private static String launch(String... profile) {
        // The two fixed arguments come first, then any profile flags. Port 0 takes a free port, so
        // repeated launches do not collide.
        String[] args = new String[profile.length + 2];
        args[0] = "--server.port=0";
        args[1] = "--spring.datasource.url=jdbc:h2:mem:launch";
        System.arraycopy(profile, 0, args, 2, profile.length);
        try (ConfigurableApplicationContext ignored = PlatformApplication.run("log-example", ExampleApplication.class, args)) {
            LoggerContext loggerContext = (LoggerContext) LoggerFactory.getILoggerFactory();
            // The main watch URL is the file logback was last configured from. It is read before
            // try-with-resources closes the context.
            return ConfigurationWatchListUtil.getMainWatchURL(loggerContext).toString();
        }
    }

    @Test
    void profileSelectsTheLogbackFile() {
        // Without an active profile the dev file is loaded, and its classpath location is stored
        // in logging.config.
        assertThat(launch()).endsWith("META-INF/log/logback-dev.xml");
        assertThat(System.getProperty("logging.config")).isEqualTo("classpath:META-INF/log/logback-dev.xml");
        assertThat(launch("--spring.profiles.active=prod")).endsWith("META-INF/log/logback-prod.xml");
    }

    @Test
    void traceIdIsPrintedUntilRemoved(CapturedOutput output) {
        launch("--spring.profiles.active=test");
        LogTraceUtil.insert("job-1");
        String traceId = MDC.get("traceId");
        // insert creates a 32-character trace id and stores the given text job-1 under PRE_MSG.
        assertThat(traceId).hasSize(32);
        assertThat(MDC.get(LogTraceUtil.PRE_MSG)).isEqualTo("job-1");
        LoggerFactory.getLogger(getClass()).info("traced line");
        // The line logged after insert carries the trace id in square brackets under the test
        // profile's pattern.
        assertThat(output).contains("[" + traceId + "]");

        // remove clears both MDC entries, so later lines on this thread carry no stale trace.
        LogTraceUtil.remove();
        assertThat(MDC.get("traceId")).isNull();
        assertThat(MDC.get(LogTraceUtil.PRE_MSG)).isNull();
    }

    @Test
    void elkDestinationComesFromTheSystemProperty() {
        // Without the property the destination is an empty string, not null.
        assertThat(ElkUtil.getDestination()).isEmpty();
        System.setProperty("logging.elk.destination", "localhost:4560");
        assertThat(ElkUtil.getDestination()).isEqualTo("localhost:4560");
    }
}
