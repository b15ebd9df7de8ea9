#!/usr/bin/env bash
# Makes a self-signed certificate for the https hosts in stubs/hosts (for the stand-in servers)
# and a trust store holding it (for the JVM), unless they exist. Usage: make.sh OUT_DIR
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd); out=${1:-$here}
[ -f "$out/truststore.p12" ] && [ "$out/truststore.p12" -nt "$here/../hosts" ] && exit 0
mkdir -p "$out"
san=$(awk '!/^#/ && NF==2 {printf "%sDNS:%s", (n++ ? "," : ""), $2}' "$here/../hosts")
openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=stand-in -addext "subjectAltName=$san" \
  -keyout "$out/key.pem" -out "$out/cert.pem" 2>/dev/null
rm -f "$out/truststore.p12"
keytool -importcert -noprompt -alias stand-in -file "$out/cert.pem" -keystore "$out/truststore.p12" \
  -storetype PKCS12 -storepass changeit >/dev/null
