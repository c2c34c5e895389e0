/*
 * Stand-in for the platform module org.zenritec.security (not available here): sign-in details of
 * the current request.
 */
package org.zenritec.security;

/**
 * Tenant and user of the current request; null when there is none.
 */
public interface SecurityAuthOperations2 {

    String getTenantId();

    String getUserAccount();
}
