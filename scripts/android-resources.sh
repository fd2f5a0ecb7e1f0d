#!/usr/bin/env bash
# Run by the Maven build (generate-sources). Unpacks the AARs that Maven copied to TARGET/aars, puts
# their classes in TARGET/classes where kotlinc, javac and Surefire read them, links the app's
# resources with theirs through aapt2 into R.java and a resource APK, and writes the file through
# which Robolectric finds that APK, the manifest and the assets.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
main=$root/src/main
framework=/usr/share/android-framework-res/framework-res.apk
work=$target/aar-unpacked
flat=$target/aapt2
rjava=$target/generated-sources/r
rm -rf "$work" "$flat" "$rjava"
mkdir -p "$work" "$flat" "$rjava" "$target/classes" "$target/test-classes/com/android/tools"

packages=()
overlays=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/$name
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  # androidx.cardview's R is part of the app's sources; its ids are kept by stable-ids.txt.
  if [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ]; then packages+=("$pkg"); fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$flat/$name.zip"
    overlays+=(-R "$flat/$name.zip")
  fi
done
aapt2 compile --dir "$main/res" -o "$flat/app.zip"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt2 link -I "$framework" --manifest "$main/AndroidManifest.xml" --auto-add-overlay \
  "${overlays[@]}" -R "$flat/app.zip" --java "$rjava" --extra-packages "$extra" \
  --stable-ids "$root/scripts/stable-ids.txt" -A "$main/assets" -o "$target/app-resources.apk"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app-resources.apk
android_merged_manifest=$main/AndroidManifest.xml
android_merged_assets=$main/assets
android_custom_package=com.veltavio
PROPS
