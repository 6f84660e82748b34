#!/usr/bin/env bash
# Called by app/pom.xml (exec-maven-plugin, phase generate-sources).
#   $1 project root (holds src/main)   $2 its build dir (target)   $3 aar-deps/target/aars   $4 app package
# Compiles app + library resources with Debian's aapt against API 29 framework-res, writing
#   target/generated-sources/r/**/R.java   R for the app package and for every library package (same ids)
#   target/resources.ap_                   compiled resources apk (resources.arsc + binary xml + manifest)
#   target/generated-test-resources/robolectric/com/android/tools/test_config.properties
set -euo pipefail
BASE=$1; TARGET=$2; AARS=$3; PKG=$4
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v aapt >/dev/null || [[ ! -f $FRAMEWORK ]]; then
  echo "aapt.sh: needs Debian's aapt and framework-res: apt-get install aapt android-framework-res" >&2; exit 1
fi
[[ -f $AARS/res-dirs.txt ]] || { echo "aapt.sh: $AARS/res-dirs.txt missing: build the aar-deps module first (run mvn from the root)" >&2; exit 1; }

GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_
CFG=$TARGET/generated-test-resources/robolectric/com/android/tools/test_config.properties
rm -rf "$GEN"; mkdir -p "$GEN" "$(dirname "$CFG")"

# -S order = overlay priority (first wins): app first, then the libraries in dependency order
args=(package -f -m --auto-add-overlay
      -M "$BASE/src/main/AndroidManifest.xml"
      -I "$FRAMEWORK"
      -S "$BASE/src/main/res")
while read -r d; do args+=(-S "$d"); done < "$AARS/res-dirs.txt"
if [[ -d $BASE/src/main/assets ]]; then args+=(-A "$BASE/src/main/assets"); fi
extra=$(grep -v -x -F "$PKG" "$AARS/packages.txt" | paste -sd: - || true)
if [[ -n $extra ]]; then args+=(--extra-packages "$extra"); fi
args+=(-J "$GEN" -F "$APK")
aapt "${args[@]}"

# Robolectric 4.18.1 (DefaultManifestFactory) reads android_merged_manifest, android_resource_apk and
# android_custom_package; android_merged_resources / android_merged_assets are no longer read.
cat > "$CFG" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$PKG
PROPS
echo "aapt.sh: $(find "$GEN" -name R.java | wc -l) R classes, $(du -h "$APK" | cut -f1) $APK"
