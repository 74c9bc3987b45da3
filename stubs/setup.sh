#!/bin/bash
# setup.sh: readies this machine for the stand-in of the Nucleus ODBC client library `sando`.
# Installs PostgreSQL, unixODBC and PostgreSQL's ODBC driver (psqlODBC), starts the local
# PostgreSQL cluster on localhost:5432 with password authentication over TCP, creates the login
# role `nucleus` (password `nucleus`) and the database `nucleus` that stubs/odbc.ini names, and
# builds stubs/libsando.so from stubs/sando.c. Safe to run again. Run as root from the project
# root: `bash stubs/setup.sh`. Programs then run with -Djava.library.path=<root>/stubs and
# ODBCINI=<root>/stubs/odbc.ini.
set -euo pipefail
cd "$(dirname "${BASH_SOURCE[0]}")/.."

# Packages
missing=0
for p in postgresql unixodbc-dev odbc-postgresql gcc; do
  dpkg-query -W -f='${Status}' "$p" 2>/dev/null | grep -q 'ok installed' || missing=1
done
if [ "$missing" = 1 ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y postgresql unixodbc-dev odbc-postgresql gcc
fi

# Cluster: the one on port 5432, else the first one (moved to 5432), else a new one
cluster=$(pg_lsclusters -h | awk '$3 == 5432 { print $1, $2; exit }')
[ -n "$cluster" ] || cluster=$(pg_lsclusters -h | awk 'NR == 1 { print $1, $2 }')
if [ -z "$cluster" ]; then
  ver=$(ls /usr/lib/postgresql | sort -V | tail -n 1)
  LC_ALL=C.UTF-8 pg_createcluster --locale C.UTF-8 -p 5432 "$ver" main
  cluster="$ver main"
fi
read -r ver name <<< "$cluster"
restart=0
if [ "$(pg_conftool -s "$ver" "$name" show port 2>/dev/null || echo 5432)" != 5432 ]; then
  pg_conftool "$ver" "$name" set port 5432; restart=1
fi
listen=$(pg_conftool -s "$ver" "$name" show listen_addresses 2>/dev/null || echo localhost)
case "$listen" in *localhost*|*127.0.0.1*|'*') ;; *) pg_conftool "$ver" "$name" set listen_addresses localhost; restart=1 ;; esac

# Password authentication for TCP from localhost: the first host line for 127.0.0.1 must ask one
hba=$(pg_conftool -s "$ver" "$name" show hba_file)
method=$(awk '$1 ~ /^host/ && ($2 == "all" || $2 ~ /(^|,)nucleus(,|$)/) && ($3 == "all" || $3 ~ /(^|,)nucleus(,|$)/) && ($4 == "127.0.0.1/32" || $4 == "all" || $4 == "samehost" || $4 == "localhost" || $4 == "0.0.0.0/0") { print $5; exit }' "$hba")
case "$method" in
  scram-sha-256|md5|password) ;;
  *) lines='host    all             all             127.0.0.1/32            scram-sha-256\nhost    all             all             ::1/128                 scram-sha-256\n'
     { printf "$lines"; cat "$hba"; } > "$hba.new" && cat "$hba.new" > "$hba" && rm -f "$hba.new"
     restart=1 ;;
esac

status=$(pg_lsclusters -h | awk -v v="$ver" -v n="$name" '$1 == v && $2 == n { print $4 }')
if [ "$status" != online ]; then
  pg_ctlcluster "$ver" "$name" start
elif [ "$restart" = 1 ]; then
  pg_ctlcluster "$ver" "$name" restart
fi

# Role and database
psql_pg() { runuser -u postgres -- psql -X -q -p 5432 -v ON_ERROR_STOP=1 -tAc "$1"; }
if [ "$(psql_pg "SELECT 1 FROM pg_roles WHERE rolname = 'nucleus'")" != 1 ]; then
  psql_pg "CREATE ROLE nucleus LOGIN PASSWORD 'nucleus'"
fi
if [ "$(psql_pg "SELECT 1 FROM pg_database WHERE datname = 'nucleus'")" != 1 ]; then
  psql_pg "CREATE DATABASE nucleus OWNER nucleus ENCODING 'UTF8' LC_COLLATE 'C.UTF-8' LC_CTYPE 'C.UTF-8' TEMPLATE template0"
fi
PGPASSWORD=nucleus psql -X -q -h localhost -p 5432 -U nucleus -d nucleus -tAc 'SELECT 1' > /dev/null

# The library
if [ -z "${JAVA_HOME:-}" ]; then
  javac=$(command -v javac) || { echo "setup.sh: no JDK (javac) found; set JAVA_HOME" >&2; exit 1; }
  JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$javac")")")
fi
gcc -shared -fPIC -O2 -Wall -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
  -o stubs/libsando.so stubs/sando.c -lodbc
echo "setup.sh: PostgreSQL $ver/$name on localhost:5432, database nucleus, stubs/libsando.so built"
