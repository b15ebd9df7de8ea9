#!/usr/bin/env bash
# Unpacks the AARs, puts their classes on the class path (BUILD_DIR/classes), makes their
# resources readable by Debian's aapt v1, and builds the app's resources with them into
# BUILD_DIR/resources.ap_ and R sources into BUILD_DIR/generated-sources/r.
# Usage: build-res.sh BASEDIR BUILD_DIR ANDROID_ALL_JAR
set -euo pipefail
base=$1; out=$2; jar=$3
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out/resources.ap_" "$out/classes" "$out/kotlin-classes" "$out/aars" "$out/generated-sources/r"
mkdir -p "$out/classes" "$out/aars" "$out/generated-sources/r"
packages=()
for aar in "$out"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aars/$name"
  unzip -qo "$aar" -d "$dir"
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out/classes" -x 'META-INF/*' 2>/dev/null || true
    # Kotlin finds an AAR's top-level functions (viewModels, bundleOf, ...) through its module file
    [ -f "$j" ] && unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$out/classes" 2>/dev/null || true
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -d "$dir/res" ] && packages+=("$pkg")
done
python3 "$base/scripts/fixres.py" "$out"/aars/*/res
if [ ! -f "$out/android-shim.apk" ]; then
  python3 "$base/scripts/android-shim.py" "$jar" "$fw" "$out/shim"
  aapt package -f -x -M "$out/shim/AndroidManifest.xml" -S "$out/shim/res" -I "$fw" -F "$out/android-shim.apk"
fi
res=(-S "${APP_RES:-$base/src/main/res}")
for d in "$out"/aars/*/res; do res+=(-S "$d"); done
# The module packages that import an R of their own share the app's resources.
extra=(co.kr.braterex.master kr.co.braterex.twice kr.co.braterex.wings fcl.futurewizchart "${packages[@]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I "$fw" -I "$out/android-shim.apk" "${assets[@]}" -J "$out/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" -F "$out/resources.ap_" 2>&1 \
  | grep -v -e 'entry count inconsistent' -e 'Package not found for resource' -e '^ResourceType' || true
test -f "$out/resources.ap_"
# fcl/garnetec/R.java is the first commit's own, with ids pinned by res/values/public.xml
rm -rf "$out/generated-sources/r/fcl/garnetec"
