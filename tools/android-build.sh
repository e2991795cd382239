#!/usr/bin/env bash
# Android part of the Maven build (generate-sources phase):
#  1. unpacks every AAR (copied to target/aar-files by maven-dependency-plugin) under target/aar
#     and puts its classes.jar on the class path, by unpacking it into target/classes;
#  2. compiles src/main/res with each AAR's res/ by Debian's aapt against framework-res.apk:
#     R.java with final ids for the app (com.pelbelor.xxxx.aphone) and one R per AAR package,
#     and the resource package target/res.apk;
#  3. tells Robolectric where that package, the manifest and the assets are.
set -euo pipefail
base="$1"
target="$2"
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework is missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$target/classes" "$target/test-classes/com/android/tools"
rm -rf "$target/generated-sources/r" "$target/aar"
mkdir -p "$target/aar"
for aar in "$target"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    mkdir -p "$target/aar/$name"
    (cd "$target/aar/$name" && jar xf "$aar")
done
mkdir -p "$target/generated-sources/r"

res_args=()
packages=()
for dir in "$target"/aar/*/; do
    dir="${dir%/}"
    if [ -f "$dir/classes.jar" ]; then
        (cd "$target/classes" && jar xf "$dir/classes.jar")
    fi
    if [ -d "$dir/res" ]; then
        res_args+=(-S "$dir/res")
    fi
    if [ -f "$dir/AndroidManifest.xml" ]; then
        pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    --custom-package com.pelbelor.xxxx.aphone \
    --extra-packages "$extra" \
    -F "$target/res.apk"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/res.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
PROPS
