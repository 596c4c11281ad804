#!/usr/bin/env bash
# Build step run by maven-antrun-plugin (generate-sources): expands the AARs onto the class path,
# copies the stand-ins' data, runs aapt over the app's and the libraries' resources, and writes
# Robolectric's test_config.properties.
set -euo pipefail
T=$(realpath -m "${1:-target}")
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-aar-classes $T/aar $T/generated-sources/r $T/test-classes/com/android/tools

tr ':' '\n' < $T/aars-main.txt | grep . | sort -u > $T/aars-main.list
tr ':' '\n' < $T/aars-test.txt | grep . | sort -u > $T/aars-test.list

expand() { # aar, classes dir
  local aar=$1 out=$2 dir=$T/aar/$(basename "$1" .aar)
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*'
    done
    touch "$dir/.done"
  fi
}
while read -r aar; do expand "$aar" $T/classes; done < $T/aars-main.list
comm -13 $T/aars-main.list $T/aars-test.list | while read -r aar; do expand "$aar" $T/test-aar-classes; done

# The stand-ins' data files (stubs/java is a source root).
cp -r stubs/resources/. $T/classes/

# Resources: the app's first, then each library's; R for the app and every library package.
res_args=(-S src/main/res); pkgs=()
while read -r aar; do
  dir=$T/aar/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done < $T/aars-main.list
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  "${res_args[@]}" -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.nortavex.music
PROPS
