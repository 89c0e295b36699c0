#!/usr/bin/env bash
# Makes R (app, com.velroro, and every AAR that has resources) and resources.ap_ with Debian's aapt.
# $1: build folder, $2: framework-res.apk
set -e
T="$1"; S=(-S src/main/res); P=com.velroro
for d in "$T"/aar/*/; do
  if [ -s "$d/R.txt" ]; then
    [ -d "$d/res" ] && S+=(-S "$d/res")
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml "${S[@]}" \
  -I "$2" --extra-packages "$P" -F "$T/resources.ap_"
