#!/bin/bash
# Build step run by Maven: puts each AAR's classes on the class path (target/classes) and makes R
# (app and library packages) and the resource apk that Robolectric reads, with Debian's aapt.
set -e
cd "$(dirname "$0")/target"
# Dagger generates no factory that the class path already holds: start from no app classes
rm -rf classes/uz kotlin-classes generated-sources/kapt
res=(-S ../src/main/res)
pkgs=
for aar in aars/*.aar; do
  dir=aar/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d classes
  if [ -d "$dir/res" ]; then
    # aapt v1 takes neither <id name=../> nor a re-declared format of an android: attr
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -e 's|<id name=|<item type="id" name=|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
    res+=(-S "$dir/res")
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
  fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" --extra-packages "${pkgs#:}" -J generated-sources/r -F app.ap_
