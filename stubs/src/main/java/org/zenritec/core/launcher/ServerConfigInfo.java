/*
 * Stand-in for the platform module org.zenritec.core (not available here): this server's host
 * name, address and port.
 */
package org.zenritec.core.launcher;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.springframework.core.env.Environment;

/**
 * Host details of the running server; the port is the one the web server took.
 */
public class ServerConfigInfo {

    private final Environment environment;

    public ServerConfigInfo(Environment environment) {
        this.environment = environment;
    }

    public String getHostName() {
        return localHost().getHostName();
    }

    /**
     * For example {@code 10.0.0.5:8080}; the port of {@code local.server.port}, else
     * {@code server.port}, else 8080.
     */
    public String getIpWithPort() {
        String port = environment.getProperty("local.server.port", environment.getProperty("server.port", "8080"));
        return localHost().getHostAddress() + ":" + port;
    }

    private static InetAddress localHost() {
        try {
            return InetAddress.getLocalHost();
        } catch (UnknownHostException e) {
            return InetAddress.getLoopbackAddress();
        }
    }
}
