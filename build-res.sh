#!/bin/sh
# generate-sources step of a plain-Maven Android build (run by exec-maven-plugin):
#  1. unpack each AAR that maven-dependency-plugin copied (target/aar: compile scope,
#     target/aar-test: test scope) and put its classes.jar (+ libs/*.jar) into
#     target/classes resp. target/test-classes, where javac and surefire see them;
#  2. aapt (v1): app res + every AAR's res -> R.java for the app and for each library
#     package (--extra-packages), and the resource apk that Robolectric loads.
set -eu
T=target
GEN=$T/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"

unpack() {  # $1 = x.aar, $2 = class dir; unpacks into x/ next to the aar
  d=${1%.aar}
  rm -rf "$d"; mkdir -p "$d" "$2"
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
}

RES="-S src/main/res"   # first -S wins, so the app's own res must come first
PKGS=""
for aar in $T/aar/*.aar; do
  unpack "$aar" $T/classes
  d=${aar%.aar}
  if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then  # the library's classes read <its package>.R at run time
    PKGS="${PKGS:+$PKGS:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"
  fi
done
for aar in $T/aar-test/*.aar; do
  if [ -f "$aar" ]; then unpack "$aar" $T/test-classes; fi
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml $RES \
  -I /usr/share/android-framework-res/framework-res.apk \
  ${PKGS:+--extra-packages "$PKGS"} \
  -J "$GEN" -F $T/app-resources.ap_
