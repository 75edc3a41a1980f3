#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (no Android SDK, no Gradle):
#  1. unpack every AAR that maven-dependency-plugin copied to <aars>/main and <aars>/test
#     (one directory per AAR: classes.jar, res/, AndroidManifest.xml, ...);
#  2. compile resources with Debian's aapt (v1): app res first, then library res as
#     overlays; R.java with final ids for the app package and, via --extra-packages,
#     for every library package; a resource apk for Robolectric's binary resource mode.
#
# usage: android-res.sh <project basedir> <aars dir> <R.java out dir> <resource apk out>
set -euo pipefail

BASEDIR=$1
AARS=$2
GEN=$3
APK=$4

AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
# The app's own library-style resource dirs and their R packages (highest priority first).
APP_RES_DIRS=("$BASEDIR/src/main/res")
APP_EXTRA_PACKAGES=(com.eltator.www.commonlib)

if ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-res.sh: need $AAPT and $FRAMEWORK_RES: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

unzip_to() { # <archive> <dir>
  rm -rf "$2"; mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then
    unzip -q -o "$1" -d "$2"
  else
    (cd "$2" && jar xf "$1")
  fi
}

shopt -s nullglob

# 1. unpack AARs (target/aars/main/x.aar -> target/aars/main/x/)
for aar in "$AARS"/main/*.aar "$AARS"/test/*.aar; do
  unzip_to "$aar" "${aar%.aar}"
done

# 2. aapt
res_args=()
packages=("${APP_EXTRA_PACKAGES[@]}")
for d in "${APP_RES_DIRS[@]}"; do
  [ -d "$d" ] && res_args+=(-S "$d")
done
for dir in "$AARS"/main/*/; do
  dir=${dir%/}
  manifest=$dir/AndroidManifest.xml
  [ -f "$manifest" ] || continue
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

asset_args=()
[ -d "$BASEDIR/src/main/assets" ] && asset_args=(-A "$BASEDIR/src/main/assets")

rm -rf "$GEN"
mkdir -p "$GEN" "$(dirname "$APK")"

"$AAPT" package -f -m --auto-add-overlay \
  -M "$APP_MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$APK"

# The app's permission constants are checked in (src/main/java/com/eltator/gamebox/Manifest.java).
rm -f "$GEN/com/eltator/gamebox/Manifest.java"

echo "android-res.sh: $(( ${#res_args[@]} / 2 )) res dirs; R packages: com.eltator.gamebox:$extra"
echo "android-res.sh: wrote $APK"
