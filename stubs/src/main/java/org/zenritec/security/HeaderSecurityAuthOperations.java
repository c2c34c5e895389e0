/*
 * Stand-in for the platform module org.zenritec.security (not available here): a plain sign-in
 * stand-in. It checks no credentials; it reads tenant and account from request headers.
 */
package org.zenritec.security;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.server.reactive.ServerHttpRequest;
import org.zenritec.commons.util.web.ReactiveRequests;
import org.zenritec.commons.util.web.ServletRequests;

/**
 * Tenant from the {@code Tenant-Id} header and account from the {@code User-Account} header of the
 * servlet or WebFlux request; null when the header or the request is absent.
 */
public class HeaderSecurityAuthOperations implements SecurityAuthOperations, SecurityAuthOperations2 {

    public static final String TENANT_ID_HEADER = "Tenant-Id";
    public static final String USER_ACCOUNT_HEADER = "User-Account";

    @Override
    public String getTenantId() {
        return currentHeader(TENANT_ID_HEADER);
    }

    @Override
    public String getUserAccount() {
        return currentHeader(USER_ACCOUNT_HEADER);
    }

    @Override
    public String getUserAccount(HttpServletRequest request) {
        return request.getHeader(USER_ACCOUNT_HEADER);
    }

    @Override
    public String getUserAccount(ServerHttpRequest request) {
        return request.getHeaders().getFirst(USER_ACCOUNT_HEADER);
    }

    private static String currentHeader(String name) {
        HttpServletRequest request = ServletRequests.getRequest();
        if (null != request) {
            return request.getHeader(name);
        }
        ServerHttpRequest reactiveRequest = ReactiveRequests.getCurrentHttpRequest();
        return null == reactiveRequest ? null : reactiveRequest.getHeaders().getFirst(name);
    }
}
