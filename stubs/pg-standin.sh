#!/bin/bash
# Stands in for the Informix server (IBM Informix): brings up PostgreSQL from Debian's packages on localhost:5432
# with login role zentator/zentator, role javaapp1 (granted to zentator) and a fresh database zentator loaded from
# src/main/resources/schema.sql. Idempotent; run as root (or with sudo available).
set -euo pipefail

ROOT=$(cd "$(dirname "${BASH_SOURCE[0]}")/.." && pwd)
SCHEMA="$ROOT/src/main/resources/schema.sql"
if [ "$(id -u)" -eq 0 ]; then SUDO=; AS_PG="runuser -u postgres --"; else SUDO=sudo; AS_PG="sudo -u postgres"; fi

if ! ls /usr/lib/postgresql/*/bin/postgres >/dev/null 2>&1; then
	echo "pg-standin: installing PostgreSQL"
	$SUDO apt-get update -qq >/dev/null
	DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq postgresql >/dev/null
fi
V=$(ls /usr/lib/postgresql | sort -V | tail -1)

[ -d "/etc/postgresql/$V/main" ] || $SUDO pg_createcluster -p 5432 "$V" main >/dev/null
CONF="/etc/postgresql/$V/main/postgresql.conf"
if ! grep -Eq "^listen_addresses = '?localhost'?\s" "$CONF" || ! grep -Eq "^port = 5432\s" "$CONF"; then
	$SUDO pg_conftool "$V" main set listen_addresses localhost
	$SUDO pg_conftool "$V" main set port 5432
	$SUDO pg_ctlcluster "$V" main stop >/dev/null 2>&1 || true
fi
pg_ctlcluster "$V" main status >/dev/null 2>&1 || $SUDO pg_ctlcluster "$V" main start

export PGOPTIONS='-c client_min_messages=warning'
(cd / && $AS_PG psql -X -q -v ON_ERROR_STOP=1 -p 5432 -d postgres) >/dev/null <<'SQL'
SET client_min_messages = warning;
DO $$ BEGIN
  IF NOT EXISTS (SELECT FROM pg_roles WHERE rolname = 'zentator') THEN CREATE ROLE zentator; END IF;
  IF NOT EXISTS (SELECT FROM pg_roles WHERE rolname = 'javaapp1') THEN CREATE ROLE javaapp1 NOLOGIN; END IF;
END $$;
ALTER ROLE zentator LOGIN PASSWORD 'zentator';
GRANT javaapp1 TO zentator;
DROP DATABASE IF EXISTS zentator WITH (FORCE); -- terminates the other connections first
CREATE DATABASE zentator OWNER zentator;
SQL

if [ -f "$SCHEMA" ]; then
	PGPASSWORD=zentator psql -X -q -v ON_ERROR_STOP=1 -h localhost -p 5432 -U zentator -d zentator -f "$SCHEMA" >/dev/null
else
	echo "pg-standin: $SCHEMA not found, database zentator left empty"
fi
