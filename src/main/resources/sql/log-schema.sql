-- Tables of the platform log component; ids are given by MyBatis-Plus.
CREATE TABLE IF NOT EXISTS log_api (
    id           BIGINT       NOT NULL PRIMARY KEY,
    tenant_id    VARCHAR(12),
    service_id   VARCHAR(64),
    server_host  VARCHAR(255),
    server_ip    VARCHAR(255),
    env          VARCHAR(32),
    type         VARCHAR(2),
    title        VARCHAR(255),
    method       VARCHAR(10),
    request_uri  VARCHAR(255),
    user_agent   VARCHAR(1000),
    remote_ip    VARCHAR(255),
    method_class VARCHAR(255),
    method_name  VARCHAR(255),
    params       TEXT,
    time         VARCHAR(64),
    create_by    VARCHAR(64),
    create_time  TIMESTAMP
);

CREATE TABLE IF NOT EXISTS log_error (
    id             BIGINT       NOT NULL PRIMARY KEY,
    tenant_id      VARCHAR(12),
    service_id     VARCHAR(64),
    server_host    VARCHAR(255),
    server_ip      VARCHAR(255),
    env            VARCHAR(32),
    method         VARCHAR(10),
    request_uri    VARCHAR(255),
    user_agent     VARCHAR(1000),
    remote_ip      VARCHAR(255),
    stack_trace    TEXT,
    exception_name VARCHAR(255),
    message        TEXT,
    method_class   VARCHAR(255),
    method_name    VARCHAR(255),
    file_name      VARCHAR(255),
    line_number    INT,
    params         TEXT,
    create_by      VARCHAR(64),
    create_time    TIMESTAMP
);

CREATE TABLE IF NOT EXISTS log_usual (
    id          BIGINT       NOT NULL PRIMARY KEY,
    tenant_id   VARCHAR(12),
    service_id  VARCHAR(64),
    server_host VARCHAR(255),
    server_ip   VARCHAR(255),
    env         VARCHAR(32),
    log_level   VARCHAR(10),
    log_id      VARCHAR(100),
    log_data    TEXT,
    method      VARCHAR(10),
    request_uri VARCHAR(255),
    user_agent  VARCHAR(1000),
    remote_ip   VARCHAR(255),
    params      TEXT,
    create_by   VARCHAR(64),
    create_time TIMESTAMP
);
