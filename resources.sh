#!/usr/bin/env bash
# Run by Maven in target/: unpacks the AARs, puts their classes on the class path, and makes R and
# the resource apk for the app and every library package with Debian's aapt in one call.
set -euo pipefail
base=$1
framework=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
mkdir -p classes test-classes/com/android/tools generated-sources/r
res=(-S "$base/src/main/res")
pkgs=()
for dir in aars/*/; do
  (cd "$dir" && jar xf ./*.aar)
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    if [ -f "$jar" ]; then (cd classes && jar xf "../$jar"); fi
  done
  if [ -d "$dir"res ]; then res+=(-S "$dir"res); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir"AndroidManifest.xml | head -1)")
done
# aapt v1 rejects <id name="..."/> in values
find aars -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name=("[^"]*") */>#<item type="id" name=\1/>#g' {} +
aapt package -f -m --auto-add-overlay -I "$framework" -M "$base/src/main/AndroidManifest.xml" \
  -J generated-sources/r -F resources.ap_ "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$base/src/main/AndroidManifest.xml" \
  "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
