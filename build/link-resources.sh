#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes on the
# compile path (target/classes) and links the app's and the libraries' res with aapt into R
# (target/generated-sources/r, also as com.base.library.R for the library code) and target/resources.ap_,
# which Robolectric reads.
set -e
cd "$(dirname "$0")/.."
for a in target/aar/*.aar; do mkdir -p "${a%.aar}" && unzip -qo "$a" -d "${a%.aar}"; done
RES="" PKGS=""
for d in target/aar/*/; do
  [ -f "$d/classes.jar" ] && mkdir -p target/classes && (cd target/classes && unzip -qo "../../$d/classes.jar" -x 'META-INF/*' || [ $? = 11 ])
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    RES="$RES -S $d/res"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ --extra-packages "com.base.library$PKGS"
