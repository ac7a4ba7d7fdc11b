#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aar,
# puts their classes in target/aar-classes, links their resources and the app's with aapt2 into
# R classes and the resource package that Robolectric reads (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
rm -rf "$t/aar-x" "$t/aar-classes" "$t/res-flat" "$t/generated-sources/r" "$t/robolectric"
mkdir -p "$t/aar-x" "$t/aar-classes" "$t/res-flat" "$t/generated-sources/r" "$t/robolectric/com/android/tools"
overlays=()
packages=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-x/$name
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$t/aar-classes" -x 'META-INF/*'; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$t/res-flat/$name.zip"
    overlays+=(-R "$t/res-flat/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt2 compile --dir src/main/res -o "$t/res-flat/app.zip"
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${overlays[@]}" -R "$t/res-flat/app.zip" --java "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -o "$t/app.ap_"
cat > "$t/robolectric/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.selrotor.selrotor_lite
PROPS
