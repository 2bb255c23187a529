#!/bin/sh
# Run by exec-maven-plugin (phase generate-sources) in the project directory, after
# maven-dependency-plugin copied the AARs to target/aar/main (compile scope) and
# target/aar/test (test scope only).
#  1. unpack each AAR into target/aar/x/<groupId.artifactId-version>/
#  2. unzip its classes.jar and libs/*.jar into target/classes (main AARs) or
#     target/test-classes (test-only AARs, e.g. androidx.test:monitor)
#  3. aapt: R.java for the app and for the package of every AAR with a non-empty R.txt,
#     plus the resource APK target/hinditextpic.ap_ (resources.arsc + manifest + assets) for Robolectric.
set -e
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf target/aar/x target/generated-sources/r
mkdir -p target/aar/x target/classes target/test-classes target/generated-sources/r
RES="" PKGS=""
for a in target/aar/main/*.aar target/aar/test/*.aar; do
  if [ ! -f "$a" ]; then continue; fi
  d=target/aar/x/$(basename "$a" .aar)
  unzip -qqo "$a" -d "$d"
  case "$a" in */test/*) out=target/test-classes ;; *) out=target/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qqo "$j" -d "$out"; fi
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then RES="$RES -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then
    PKGS="$PKGS $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
PKGS=$(echo $PKGS | tr ' ' '\n' | sort -u | paste -sd: -)
ASSETS=""
if [ -d src/main/assets ]; then ASSETS="-A src/main/assets"; fi
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $RES $ASSETS \
  -I "$FW" --extra-packages "$PKGS" \
  -J target/generated-sources/r -F target/hinditextpic.ap_
