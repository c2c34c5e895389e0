/*
 * Holds the request-log switch and level, which default to enabled at BODY. Setters return this,
 * so calls chain, e.g. new PlatformRequestLogInfo().setEnabled(false).setLevel(level).
 */
package org.zenritec.log.config;

import org.zenritec.core.logging.PlatformLogLevel;

public class PlatformRequestLogInfo {

    /**
     * 是否启用服务请求日志输出
     */
    private boolean enabled = true;
    /**
     * 服务请求日志输出级别
     */
    private PlatformLogLevel level = PlatformLogLevel.BODY;

    public boolean isEnabled() {
        return enabled;
    }

    public PlatformRequestLogInfo setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public PlatformLogLevel getLevel() {
        return level;
    }

    public PlatformRequestLogInfo setLevel(PlatformLogLevel level) {
        this.level = level;
        return this;
    }
}
