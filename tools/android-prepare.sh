#!/usr/bin/env bash
# Build step (run by the pom in generate-sources): puts the AARs' classes on the class paths,
# generates R for com.pritefen and every AAR package with Debian's aapt, and writes the
# resource apk and test_config.properties that Robolectric reads.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/aar"
repo_dir() { # .../repository/<group>/<artifact>/<version>/file.aar -> group/artifact/version
  local d=${1%/*}; local v=${d##*/}; d=${d%/*}; local a=${d##*/}; d=${d%/*}
  echo "${d#*/repository/}/$a/$v" | tr '/' '_' ; }
unpack() { # aar, classes destination
  local dir="$target/aar/$(repo_dir "$1")"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$1" -d "$dir"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dir/classes"; done
    touch "$dir/.done"
  fi
  [ -d "$dir/classes" ] && cp -r "$dir/classes/." "$2/"
  echo "$dir"
}
res_args=(-S "$base/src/main/res"); packages=()
IFS=: read -r -a main_aars < "$target/aar-main.txt" || true
for aar in "${main_aars[@]}"; do
  dir=$(unpack "$aar" "$target/classes")
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
IFS=: read -r -a test_aars < "$target/aar-test.txt" || true
for aar in "${test_aars[@]}"; do
  case ":$(cat "$target/aar-main.txt"):" in *":$aar:"*) continue;; esac
  unpack "$aar" "$target/test-classes" > /dev/null
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${res_args[@]}" \
  $( [ -d "$base/src/main/assets" ] && echo "-A $base/src/main/assets" ) \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.pritefen
PROPS
