/*
 * Stand-in for the platform module org.zenritec.security (not available here): sign-in details of
 * a request.
 */
package org.zenritec.security;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.server.reactive.ServerHttpRequest;

/**
 * Tenant and user of the current or the given request; null when there is none.
 */
public interface SecurityAuthOperations {

    String getTenantId();

    String getUserAccount();

    String getUserAccount(HttpServletRequest request);

    String getUserAccount(ServerHttpRequest request);
}
