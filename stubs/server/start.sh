#!/bin/bash
# Starts the server stand-in (Server.java) on 127.0.0.1:80 and :443. Run from the repo root, as
# root (ports below 1024). Makes target/tls/ when missing or made for other host names: the server
# key (server.p12), the trust store the app's JVM uses (trust.p12) and the hosts file mapping the
# app's hosts to 127.0.0.1.
# Then compiles the server into target/server and starts it: pid in target/server.pid, log in
# target/server.log. Returns once both ports answer. SERVER_DATA names another state file to
# start from (default stubs/server/data.json), e.g. one with "maintainence": "1".
set -e
cd "$(dirname "$0")/../.."

TLS=target/tls
NAMES="portal.example client.example cdn.example www.portal.example app.portal.example s3-ap-southeast-1.amazonaws.com"
mkdir -p "$TLS"
if [ ! -f "$TLS/server.p12" ] || [ ! -f "$TLS/trust.p12" ] || [ "$(cat "$TLS/names" 2>/dev/null)" != "$NAMES" ]; then
    rm -f "$TLS/server.p12" "$TLS/trust.p12" "$TLS/server.crt"
    SAN=$(for n in $NAMES; do printf 'dns:%s,' "$n"; done)ip:127.0.0.1
    keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 \
        -dname "CN=portal.example" -ext "SAN=$SAN" \
        -storetype PKCS12 -keystore "$TLS/server.p12" -storepass changeit -keypass changeit
    keytool -exportcert -rfc -alias server -keystore "$TLS/server.p12" -storepass changeit -file "$TLS/server.crt"
    keytool -importcert -noprompt -alias server -file "$TLS/server.crt" \
        -storetype PKCS12 -keystore "$TLS/trust.p12" -storepass changeit
    echo "$NAMES" > "$TLS/names"
fi
{
    echo "127.0.0.1 localhost"
    for n in $NAMES; do echo "127.0.0.1 $n"; done
} > "$TLS/hosts"

GSON="$HOME/.m2/repository/com/google/code/gson/gson/2.8.6/gson-2.8.6.jar"
if [ ! -f "$GSON" ]; then
    mvn -q dependency:get -Dartifact=com.google.code.gson:gson:2.8.6
fi
rm -rf target/server
mkdir -p target/server
javac -encoding UTF-8 -cp "$GSON" -d target/server stubs/server/*.java

bash stubs/server/stop.sh
nohup java -cp "target/server:$GSON" Server "${SERVER_DATA:-stubs/server/data.json}" "$TLS/server.p12" \
    > target/server.log 2>&1 < /dev/null &
echo $! > target/server.pid

for i in $(seq 1 100); do
    if (exec 3<>/dev/tcp/127.0.0.1/80) 2>/dev/null && (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null; then
        echo "server stand-in up (pid $(cat target/server.pid))"
        exit 0
    fi
    if ! kill -0 "$(cat target/server.pid)" 2>/dev/null; then
        break
    fi
    sleep 0.2
done
echo "server stand-in did not start; see target/server.log" >&2
cat target/server.log >&2
exit 1
