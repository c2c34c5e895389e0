/*
 * Stand-in for the platform module org.zenritec.core (not available here): the launcher that
 * starts an application through the LauncherService implementations on the classpath.
 */
package org.zenritec.core.launcher;

import java.util.Comparator;
import java.util.ServiceLoader;
import java.util.stream.Collectors;

import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.SimpleCommandLinePropertySource;
import org.springframework.core.env.StandardEnvironment;

/**
 * Runs an application under the active profile given (on the command line, as a system property or
 * in the environment), else under "dev".
 */
public class PlatformApplication {

    public static ConfigurableApplicationContext run(String appName, Class<?> source, String... args) {
        StandardEnvironment environment = new StandardEnvironment();
        environment.getPropertySources().addFirst(new SimpleCommandLinePropertySource(args));
        String[] activeProfiles = environment.getActiveProfiles();
        String profile = activeProfiles.length > 0 ? activeProfiles[0] : "dev";
        SpringApplicationBuilder builder = new SpringApplicationBuilder(source)
            .profiles(profile)
            .properties("spring.application.name=" + appName);
        for (LauncherService launcherService : ServiceLoader.load(LauncherService.class).stream()
            .map(ServiceLoader.Provider::get)
            .sorted(Comparator.comparingInt(LauncherService::getOrder))
            .collect(Collectors.toList())) {
            launcherService.launch(builder, appName, profile, "dev".equals(profile));
        }
        return builder.run(args);
    }
}
