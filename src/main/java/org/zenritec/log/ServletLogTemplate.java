/*
 * Plugs the servlet request lookup into the log-filling template: obtainApiRequestInfo returns
 * ServletLogUtil's current request info, and the inherited final methods fill every other field,
 * skipping request fields when that lookup returns null.
 */
package org.zenritec.log;

import org.zenritec.core.application.ApplicationInfo;
import org.zenritec.core.launcher.ServerConfigInfo;
import org.zenritec.log.model.ApiRequestInfo;
import org.zenritec.log.util.ServletLogUtil;
import org.zenritec.security.SecurityAuthOperations2;

public class ServletLogTemplate extends AbstractLogOperations {

    public ServletLogTemplate(SecurityAuthOperations2 securityAuthOperations, ApplicationInfo applicationInfo,
                              ServerConfigInfo serverInfo) {
        super(securityAuthOperations, applicationInfo, serverInfo);
    }

    @Override
    protected ApiRequestInfo obtainApiRequestInfo() {
        return ServletLogUtil.getCurrentApiRequestInfo();
    }
}
