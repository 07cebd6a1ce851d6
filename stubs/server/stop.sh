#!/bin/bash
# Stops the server stand-in started by start.sh (pid in target/server.pid). Run from the repo root.
cd "$(dirname "$0")/../.."
PID_FILE=target/server.pid
if [ -f "$PID_FILE" ]; then
    PID=$(cat "$PID_FILE")
    if kill -0 "$PID" 2>/dev/null; then
        kill "$PID"
        for i in $(seq 1 50); do
            kill -0 "$PID" 2>/dev/null || break
            sleep 0.1
        done
    fi
    rm -f "$PID_FILE"
fi
