#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars/files, then links src/main/res with their res into R.java for the app and each
# library package, and into the resource apk that Robolectric reads, with Debian's aapt 1.
set -euo pipefail
cd "$(dirname "$0")/.."
unpacked=target/aars/unpacked
res=target/aars/res
rm -rf "$unpacked" "$res" target/generated-sources/r
mkdir -p "$unpacked" "$res" target/generated-sources/r target/test-classes/com/android/tools
for aar in target/aars/files/*.aar; do
  unzip -q -o "$aar" classes.jar 'res/*' AndroidManifest.xml -d "$unpacked/$(basename "$aar" .aar)" 2>/dev/null || true
done
args=()
packages=()
for dir in "$unpacked"/*/; do
  name=$(basename "$dir")
  if [ -d "$dir/res" ]; then
    cp -r "$dir/res" "$res/$name"
    args+=(-S "$res/$name")
  fi
  package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$package" ] && packages+=("$package")
done
# aapt 1 reads neither <id name=".."/>, nor a format on a styleable's android: attribute, nor "@id/" before "@+id/";
# its framework-res has no android:lStar (API 31), which androidx.core names.
find "$res" -name '*.xml' -exec sed -i -E \
  -e '/<attr name="android:lStar"[[:space:]]*\/>/d' -e 's# android:lStar="[^"]*"##g' \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#(<attr[^>]*name="android:[^"]*"[^>]*) format="[^"]*"#\1#g' \
  -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
find "$res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J target/generated-sources/r -F target/aars/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/aars/resources.ap_
android_custom_package=com.stfalcon.ukrainealarm.map
PROPS
