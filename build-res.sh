#!/bin/sh
# Run by Maven in generate-sources: unpacks the AndroidX aars where javac and Surefire see their
# classes, and runs aapt once to make R and target/resources.ap_ for Robolectric.
set -e
cd "$(dirname "$0")"
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
RES=""
PACKAGES=""
# unpack AAR DIR CLASSES: unzips AAR into DIR and its jars' classes into CLASSES
unpack() {
    rm -rf "$2"
    mkdir -p "$2"
    unzip -qo "$1" -d "$2"
    for j in "$2"/classes.jar "$2"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$3" -x 'META-INF/*'; fi
    done
}
for a in $T/aars/*.aar; do
    d=$T/aar/$(basename "$a" .aar)
    unpack "$a" "$d" $T/classes
    if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
    PACKAGES="$PACKAGES:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
for a in $T/test-aars/*.aar; do
    unpack "$a" $T/aar/$(basename "$a" .aar) $T/test-classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "${PACKAGES#:}"
