/*
 * Stand-in for the platform module org.zenritec.core (not available here): the hook that platform
 * components register in META-INF/services to prepare an application before it starts.
 */
package org.zenritec.core.launcher;

import org.springframework.boot.builder.SpringApplicationBuilder;

/**
 * Prepares an application before PlatformApplication starts it; lower orders run first.
 */
public interface LauncherService {

    void launch(SpringApplicationBuilder application, String appName, String profile, boolean isLocalDev);

    int getOrder();
}
