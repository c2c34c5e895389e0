/*
 * Stand-in for the platform module org.zenritec.core (not available here): the running
 * application's name and environment, read from the Spring environment.
 */
package org.zenritec.core.application;

import org.springframework.core.env.Environment;

/**
 * Application name and environment type.
 */
public class ApplicationInfo {

    private final Environment environment;

    public ApplicationInfo(Environment environment) {
        this.environment = environment;
    }

    /**
     * {@code spring.application.name}
     */
    public String getName() {
        return environment.getProperty("spring.application.name");
    }

    /**
     * The first active profile, else the first default profile.
     */
    public String getEnvType() {
        String[] profiles = environment.getActiveProfiles();
        return profiles.length > 0 ? profiles[0] : environment.getDefaultProfiles()[0];
    }
}
