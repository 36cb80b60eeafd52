#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/,
# puts their classes where javac and surefire look, and has Debian's aapt make R for the app
# and for every AAR package with resources, and the resource apk Robolectric reads.
set -euo pipefail
framework=$1
t=target
rm -rf $t/aar && mkdir -p $t/aar $t/classes $t/test-aar-classes $t/generated-sources/r
unpack() { # $1 aar, $2 where its classes go
  local d=$t/aar/$(basename "$1" .aar)
  mkdir -p "$d" && (cd "$d" && jar xf "$OLDPWD/$1")
  [ -f "$d/classes.jar" ] && (cd "$2" && jar xf "$OLDPWD/$d/classes.jar")
  return 0
}
for a in $t/aar-main/*.aar; do unpack "$a" $t/classes; done
for a in $t/aar-test/*.aar; do [ -e "$a" ] && unpack "$a" $t/test-aar-classes; done
res=(-S src/main/res) pkgs=()
for a in $t/aar-main/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I "$framework" \
  -J $t/generated-sources/r -F $t/resources.ap_
mkdir -p $t/classes/com/android/tools
cat > $t/classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.renlato.nature.Photo.editor
P
