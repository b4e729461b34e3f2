#!/usr/bin/env bash
# Android part of the Maven build (run by antrun in generate-sources):
#  1. unpacks every AAR that Maven copied to target/aar-files/{main,test} and merges its classes.jar and
#     libs/*.jar into target/classes (main) or target/test-classes (test), so that every class path has them;
#  2. patches the AAR resources that Debian's aapt (v1, API 29 framework) cannot read;
#  3. runs aapt over src/main/res and the AARs' res/ folders: R.java for the app and each library package,
#     and the resources apk that Robolectric loads;
#  4. writes com/android/tools/test_config.properties for Robolectric.
# Usage: android-res.sh <project dir> <target dir>
set -euo pipefail
base=$1
target=$2
log=$target/android/android-res.log
mkdir -p "$target/android"
exec > >(tee "$log") 2>&1

framework=/usr/share/android-framework-res/framework-res.apk
app_package=de.allavan.uptrade.android.fahrinfo.stuttgart
# packages of the project whose R classes the code imports, besides the app's own
own_packages=(eos eos.uptrade.ui_components com.siemens.mobility.sensor de.rendavia.cibo)

command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt android-framework-res"; exit 1; }
[ -f "$framework" ] || { echo "$framework is missing: apt-get install android-framework-res"; exit 1; }

unpack() { # scope, classes dir
  local scope=$1 classes=$2 aar name dir
  mkdir -p "$classes/.aar-unpacked"
  for aar in "$target/aar-files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$target/aar/$scope/$name
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
    fi
    if [ ! -f "$classes/.aar-unpacked/$name" ]; then
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
      done
      rm -rf "$classes"/META-INF/*.SF "$classes"/META-INF/*.RSA "$classes"/META-INF/*.DSA "$classes/META-INF/versions" "$classes/module-info.class"
      touch "$classes/.aar-unpacked/$name"
    fi
  done
}
unpack main "$target/classes"
unpack test "$target/test-classes"

# framework attrs that aapt knows (API 29)
fw_attrs=$target/android/framework-attrs.txt
fw_res=$target/android/framework-resources.txt
if [ ! -s "$fw_res" ]; then
  aapt dump resources "$framework" | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z_0-9.]*\).*/\1/p' | sort -u > "$fw_res"
  sed -n 's#^attr/##p' "$fw_res" > "$fw_attrs"
fi

res_dirs=()
libraries=()
for dir in "$target"/aar/main/*/; do
  dir=${dir%/}
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  res_dirs+=("$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && libraries+=("$pkg=$dir/R.txt")
  fi
  [ -f "$dir/.res-patched" ] && continue
  python3 "$base/build/patch-aar-res.py" "$fw_attrs" "$fw_res" "$dir/res"
  touch "$dir/.res-patched"
done

# the app attrs that stand for the renamed framework attrs
extra_res=$target/android/patch-res
mkdir -p "$extra_res/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for dir in "$target"/aar/main/*/; do
    grep -rhoE '<attr name="android_[A-Za-z]+"' "$dir/res" 2>/dev/null || true
  done | sed -E 's#<attr name="([^"]*)"#\1#' | sort -u | while read -r a; do echo "  <attr name=\"$a\" format=\"float|color|reference|dimension|boolean|integer|string|enum|flags|fraction\"/>"; done
  echo '</resources>'
} > "$extra_res/values/patched-attrs.xml"


rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
args=(package -f -m --auto-add-overlay
  -M "$base/src/main/AndroidManifest.xml"
  -I "$framework"
  -S "$base/src/main/res")
for d in "${res_dirs[@]}"; do args+=(-S "$d"); done
args+=(-S "$extra_res")
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
args+=(--extra-packages "$(IFS=:; echo "${own_packages[*]}")" --output-text-symbols "$target/android"
  -J "$target/generated-sources/r" -F "$target/android/resources.ap_")
aapt "${args[@]}"
python3 "$base/build/library-r.py" "$target/android/R.txt" "$target/generated-sources/r" "${libraries[@]}"

props=$target/generated-test-resources/robolectric/com/android/tools
mkdir -p "$props"
cat > "$props/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/android/resources.ap_
android_custom_package=$app_package
EOF
echo "android resources ready: $(find "$target/generated-sources/r" -name R.java | wc -l) R classes"
