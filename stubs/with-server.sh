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
if (exec 3<>/dev/tcp/127.0.0.1/807) 2>/dev/null; then
  echo "with-server: port 807 is already in use (another stub server?)" >&2
  exit 1
fi
export STUB_SERVER_LOG="${STUB_SERVER_LOG:-$dir/target/server.log}"
java -jar "$jar" >"$STUB_SERVER_LOG" 2>&1 &
pid=$!
trap 'kill "$pid" 2>/dev/null; wait "$pid" 2>/dev/null' EXIT
until (exec 3<>/dev/tcp/127.0.0.1/807) 2>/dev/null; do
  kill -0 "$pid" 2>/dev/null || { echo "with-server: the stub server did not start:" >&2; cat "$STUB_SERVER_LOG" >&2; exit 1; }
  sleep 0.2
done
"$@"
exit $?
