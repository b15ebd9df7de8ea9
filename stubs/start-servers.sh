#!/usr/bin/env bash
# Starts the stand-in servers (stubs/servers) in the background on 127.0.0.1; prints their pid.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
bash "$here/tls/make.sh"
python3 "$here/servers/server.py" > "${TMPDIR:-/tmp}/stand-ins.log" 2>&1 &
echo $!
for _ in $(seq 50); do grep -q 'stand-ins on ports' "${TMPDIR:-/tmp}/stand-ins.log" && exit 0; sleep 0.2; done
cat "${TMPDIR:-/tmp}/stand-ins.log" >&2; exit 1
