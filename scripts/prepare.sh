#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs Maven copied, puts their classes on the
# class path (target/classes), makes R for the app and every library package with
# Debian's aapt, and makes the backend replacement's key and hosts file.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/backend"

res=(-S "$base/src/main/res")
packages=()
for file in "$target"/aar/*.aar; do
  aar="${file%.aar}/"
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  case "$file" in */androidx.test.monitor-*) continue;; esac
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar" && rm -rf META-INF/MANIFEST.MF)
  done
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F "$target/resources.ap_"

hosts="api.example app.example backend.example files.example new10.quizportal.example portal.example quiz-api.example quiz-app.example quizserver.example server.example www.site.example"
echo "127.0.0.1 $hosts" > "$target/backend/hosts"
if [ ! -f "$target/backend/keystore.jks" ]; then
  san=$(for h in $hosts; do printf 'dns:%s,' "$h"; done)
  keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 \
    -dname CN=backend -ext "SAN=${san%,}" -storepass backend -keypass backend \
    -keystore "$target/backend/keystore.jks" >/dev/null 2>&1
fi
