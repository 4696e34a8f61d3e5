#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/ onto the class path, and has aapt make R and
# target/app.ap_ from the app's and the AARs' resources. "test" does the same for the test AARs and
# tells Robolectric where the manifest and the resources are.
set -euo pipefail
cd "$(dirname "$0")"
top=$PWD
t=$top/target

unpack() { # unpack <aar dir> <classes dir>: the AAR's jars into the classes dir
    for a in "$1"/*.aar; do
        d=${a%.aar}
        rm -rf "$d" && mkdir -p "$d" "$2"
        (cd "$d" && jar xf "$a")
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -f "$j" ]; then (cd "$2" && jar xf "$j" && rm -rf META-INF); fi
        done
    done
}

if [ "${1:-}" = test ]; then
    unpack "$t/test-aars" "$t/test-classes"
    mkdir -p "$t/test-classes/com/android/tools"
    printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
        "$top/src/main/AndroidManifest.xml" "$t/app.ap_" \
        > "$t/test-classes/com/android/tools/test_config.properties"
    exit 0
fi

unpack "$t/aars" "$t/classes"
res=()
pkgs=()
for d in "$t"/aars/*/; do
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res+=(-S "$d/res"); fi
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -A src/main/assets \
    --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
    -J "$t/generated-sources/r" -F "$t/app.ap_"
