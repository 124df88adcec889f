#!/usr/bin/env bash
# Starts the servers the service needs on this machine: MariaDB (database and user) and Redis,
# installing them from Debian's packages when missing. Run as root; safe to run again.
set -euo pipefail
if ! command -v mariadbd >/dev/null || ! command -v redis-server >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server redis-server >/dev/null
fi
mysqladmin ping --silent 2>/dev/null || service mariadb start
redis-cli ping >/dev/null 2>&1 || redis-server --daemonize yes --bind 127.0.0.1
for _ in $(seq 30); do mysqladmin ping --silent && redis-cli ping >/dev/null && break; sleep 1; done
mysql -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS openapi DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'openapi'@'localhost' IDENTIFIED BY 'openapi';
GRANT ALL ON openapi.* TO 'openapi'@'localhost';
SQL
