#!/bin/bash
# Makes R for the app and every unpacked AAR package, and target/resources.ap_ for Robolectric.
set -e
T=target
S=()
P=()
for d in $T/aars/*; do
  [ -d "$d/res" ] && S+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && P+=("$p")
done
X=$(printf '%s\n' "${P[@]}" | sort -u | paste -sd:)
mkdir -p $T/generated-sources/r src/main/assets
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -A src/main/assets -S src/main/res "${S[@]}" --extra-packages "$X" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
