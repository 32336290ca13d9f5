#!/usr/bin/env bash
# Backend replacement for the app's tests and start: builds stubs/server's jar if needed, starts the
# server in the background, waits until port 807 answers, runs the rest of the arguments as a
# command (in the current directory), stops the server and exits with the command's status.
#   bash stubs/with-server.sh mvn -B test
# The server's output (each request, and the SMS codes it "texts" as "[SMS] to <phone>: code <6 digits>")
# goes to $STUB_SERVER_LOG, which the command can read (default stubs/server/target/server.log).
dir="$(cd "$(dirname "$0")" && pwd)/server"
jar="$dir/target/stub-server.jar"
if [ ! -f "$jar" ] || [ -n "$(find "$dir/pom.xml" "$dir/src" -newer "$jar" -print -quit)" ]; then
  mvn -q -f "$dir/pom.xml" package -DskipTests || { echo "with-server: building the stub server failed" >&2; exit 1; }
fi
# STUB_HOST: the loopback address the server listens on (default 127.0.0.1); with another one, give the
# JVM a hosts file that maps the names to it (mvn -Dhosts.file=...), so that several runs can go at once.
host="${STUB_HOST:-127.0.0.1}"
if (exec 3<>/dev/tcp/$host/807) 2>/dev/null; then
  echo "with-server: port 807 is already in use (another stub server?)" >&2
  exit 1
fi
# The key of the HTTPS side (WeChat's sign-in service, api.weixin.qq.com); the test JVM trusts this keystore.
ks="$dir/target/stub.jks"
if [ ! -f "$ks" ]; then
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -keystore "$ks.$$" -storepass changeit -keypass changeit \
    -dname CN=api.weixin.qq.com -ext SAN=dns:api.weixin.qq.com -validity 3650 >/dev/null 2>&1 && mv "$ks.$$" "$ks" \
    || { echo "with-server: making $ks failed" >&2; exit 1; }
fi
export STUB_SERVER_LOG="${STUB_SERVER_LOG:-$dir/target/server.log}"
java -Dstub.host="$host" -Dstub.keystore="$ks" -jar "$jar" >"$STUB_SERVER_LOG" 2>&1 &
pid=$!
trap 'kill "$pid" 2>/dev/null; wait "$pid" 2>/dev/null' EXIT
until (exec 3<>/dev/tcp/$host/807) 2>/dev/null; do
  kill -0 "$pid" 2>/dev/null || { echo "with-server: the stub server did not start:" >&2; cat "$STUB_SERVER_LOG" >&2; exit 1; }
  sleep 0.2
done
"$@"
exit $?
