CREATE TABLE IF NOT EXISTS open_flow_sell_channel (
    id             BIGINT      NOT NULL AUTO_INCREMENT PRIMARY KEY,
    channel_code   VARCHAR(64) NOT NULL,
    channel_name   VARCHAR(128),
    org_type       INT,
    effective_days INT         NOT NULL DEFAULT 0,
    frozen_days    INT         NOT NULL DEFAULT 0,
    deleted        TINYINT(1)  NOT NULL DEFAULT 0,
    gmt_create     DATETIME    NOT NULL DEFAULT CURRENT_TIMESTAMP,
    gmt_modified   DATETIME    NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    UNIQUE KEY uk_channel_code (channel_code)
);

CREATE TABLE IF NOT EXISTS open_flow_sell_channel_recommend (
    id             BIGINT      NOT NULL AUTO_INCREMENT PRIMARY KEY,
    recommend_code VARCHAR(64) NOT NULL,
    channel_code   VARCHAR(64) NOT NULL,
    user_code      VARCHAR(64) NOT NULL,
    audit_status   INT         NOT NULL DEFAULT 0,
    audit_time     DATETIME,
    validate_date  DATETIME,
    refuse_type    INT,
    deleted        TINYINT(1)  NOT NULL DEFAULT 0,
    gmt_create     DATETIME    NOT NULL DEFAULT CURRENT_TIMESTAMP,
    gmt_modified   DATETIME    NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    UNIQUE KEY uk_recommend_code (recommend_code),
    KEY idx_user_channel (user_code, channel_code)
);

CREATE TABLE IF NOT EXISTS open_flow_sell_order (
    id               BIGINT        NOT NULL AUTO_INCREMENT PRIMARY KEY,
    order_no         VARCHAR(64)   NOT NULL,
    user_code        VARCHAR(64)   NOT NULL,
    user_name        VARCHAR(64),
    identity_no      VARCHAR(32),
    user_mobile      VARCHAR(32),
    mobile           VARCHAR(32),
    bank_card        VARCHAR(32),
    channel_code     VARCHAR(64)   NOT NULL,
    channel_sub_code VARCHAR(64),
    recommend_code   VARCHAR(64),
    product_code     VARCHAR(64),
    apply_amount     DECIMAL(16,2),
    apply_term       INT,
    apply_unit       INT,
    apply_time       DATETIME,
    arrival_money    DECIMAL(16,2),
    client_type      VARCHAR(32),
    order_status     INT           NOT NULL DEFAULT 0,
    repayment_amount DECIMAL(16,2),
    create_date      DATETIME,
    deleted          TINYINT(1)    NOT NULL DEFAULT 0,
    gmt_create       DATETIME      NOT NULL DEFAULT CURRENT_TIMESTAMP,
    gmt_modified     DATETIME      NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    UNIQUE KEY uk_order_no (order_no),
    KEY idx_recommend_code (recommend_code),
    KEY idx_user_channel (user_code, channel_code)
);

CREATE TABLE IF NOT EXISTS open_flow_sell_order_bill (
    id               BIGINT        NOT NULL AUTO_INCREMENT PRIMARY KEY,
    order_no         VARCHAR(64)   NOT NULL,
    user_code        VARCHAR(64),
    product_code     VARCHAR(64),
    channel_sub_code VARCHAR(64),
    client_type      VARCHAR(32),
    arrival_money    DECIMAL(16,2),
    capital_amount   DECIMAL(16,2),
    interest         DECIMAL(16,2),
    overdue_fee      DECIMAL(16,2),
    repayment_amount DECIMAL(16,2),
    paid_capital     DECIMAL(16,2),
    repayment_date   DATETIME,
    pay_off_date     DATETIME,
    status           INT           NOT NULL DEFAULT 0,
    create_date      DATETIME,
    deleted          TINYINT(1)    NOT NULL DEFAULT 0,
    gmt_create       DATETIME      NOT NULL DEFAULT CURRENT_TIMESTAMP,
    gmt_modified     DATETIME      NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    UNIQUE KEY uk_order_no (order_no)
);

CREATE TABLE IF NOT EXISTS open_flow_sell_order_flow (
    id             BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    order_no       VARCHAR(64),
    recommend_code VARCHAR(64),
    channel_code   VARCHAR(64),
    user_code      VARCHAR(64),
    order_status   INT,
    content        VARCHAR(255),
    create_date    DATETIME,
    deleted        TINYINT(1)   NOT NULL DEFAULT 0,
    gmt_create     DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
    gmt_modified   DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_order_no (order_no),
    KEY idx_recommend_code (recommend_code)
);
