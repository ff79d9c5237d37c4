#!/usr/bin/env bash
# Runs inside `mvn` (phase generate-sources) after maven-dependency-plugin copied every AAR of the
# dependency list to $BUILD_DIR/aar-files.  Needs JDK 11+ and Debian's aapt2 + framework-res.apk
# (apt-get install aapt android-framework-res).
#  1. unpack each AAR to $BUILD_DIR/aars/<groupId.artifactId-version>/, its classes.jar + libs/*.jar
#     into $CLASSES_DIR (target/classes = on the compile, test-compile and test class paths)
#  2. drop AAR res folders that need a newer framework than API 29 (core-splashscreen values-v31)
#  3. aapt2 compile: every AAR res/ and src/main/res -> one .zip of .flat files each
#  4. stable ids: the project's given R.java files -> $OUT/stable-ids.txt
#  5. aapt2 link against framework-res.apk: R.java (final ids) for the app package + every AAR
#     package + $EXTRA_PACKAGES, and the resource apk Robolectric loads
set -euo pipefail
BASEDIR="$(cd "$(dirname "$0")/.." && pwd)"
BUILD_DIR="${BUILD_DIR:-$BASEDIR/target}"
CLASSES_DIR="${CLASSES_DIR:-$BUILD_DIR/classes}"
ANDROID_PACKAGE="${ANDROID_PACKAGE:?set ANDROID_PACKAGE}"
EXTRA_PACKAGES="${EXTRA_PACKAGES:-}"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
R_SOURCES="${R_SOURCES:-$BASEDIR/src/main/java}"
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
RES="$BASEDIR/src/main/res"
command -v aapt2 >/dev/null || { echo "aapt2 missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install -y android-framework-res" >&2; exit 1; }
PREP=(java "$BASEDIR/tools/AndroidPrep.java")

# ---- 1 + 2: AARs (skipped when nothing changed since the last run) ------------------------------
AARS="$BUILD_DIR/aars"; stamp="$AARS/.stamp"
if [ ! -f "$stamp" ] || [ ! -f "$CLASSES_DIR/.aar-classes" ] \
   || [ -n "$(find "$BUILD_DIR/aar-files" "$BASEDIR/tools" -newer "$stamp" | head -1)" ]; then
  rm -rf "$AARS" "$BUILD_DIR/android-flat"; mkdir -p "$AARS" "$CLASSES_DIR"
  "${PREP[@]}" unpack "$BUILD_DIR/aar-files" "$AARS" "$CLASSES_DIR"
  rm -rf "$AARS"/androidx.core.core-splashscreen-*/res/values-v31   # android:windowSplashScreen* (API 31)
  touch "$stamp" "$CLASSES_DIR/.aar-classes"
fi

# ---- 3: aapt2 compile ----------------------------------------------------------------------------
FLAT="$BUILD_DIR/android-flat"; mkdir -p "$FLAT"
aar_res=()
for aar in "$AARS"/*/; do
  aar="${aar%/}"
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then aar_res+=("$aar"); fi
done
# AAR res never changes between runs: compile each once (4 in parallel)
printf '%s\n' "${aar_res[@]}" | xargs -P 4 -I{} sh -c \
  'z="$1/$(basename "$2").zip"; [ -f "$z" ] || aapt2 compile --dir "$2/res" -o "$z"' _ "$FLAT" {}
rm -f "$FLAT/app.zip"
[ -d "$RES" ] && aapt2 compile --dir "$RES" -o "$FLAT/app.zip"

# ---- 4: stable ids from the given R.java files -----------------------------------------------------
OUT="$BUILD_DIR/android"; GEN="$BUILD_DIR/generated-sources/r"
rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT"
"${PREP[@]}" stable-ids "$OUT/stable-ids.txt" "$ANDROID_PACKAGE" "$R_SOURCES" "$RES" "${aar_res[@]/%//res}"

# ---- 5: aapt2 link --------------------------------------------------------------------------------
pkgs=()
[ -n "$EXTRA_PACKAGES" ] && IFS=':,' read -ra pkgs <<< "$EXTRA_PACKAGES"
overlays=()
for aar in "${aar_res[@]}"; do overlays+=(-R "$FLAT/$(basename "$aar").zip"); done
[ -f "$FLAT/app.zip" ] && overlays+=(-R "$FLAT/app.zip")        # last overlay wins: the app's own res
for aar in "$AARS"/*/; do
  # an AAR whose R.txt is non-empty has code that reads <its package>.R
  if [ -s "$aar/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
extra="$(printf '%s\n' "${pkgs[@]}" | { grep -v -x -e "$ANDROID_PACKAGE" -e '' || true; } | sort -u | paste -sd: -)"
assets=()
[ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")
aapt2 link -o "$OUT/resources.ap_" -I "$FRAMEWORK_RES" --manifest "$MANIFEST" \
  --auto-add-overlay --no-version-vectors \
  --stable-ids "$OUT/stable-ids.txt" --emit-ids "$OUT/emitted-ids.txt" \
  --java "$GEN" --extra-packages "$extra" "${assets[@]}" "${overlays[@]}"
cp "$MANIFEST" "$OUT/AndroidManifest.xml"
echo "android-res: $(ls "$AARS" | wc -l) AARs, ${#aar_res[@]} AAR res dirs, R for $ANDROID_PACKAGE + $(echo "$extra" | tr ':' '\n' | grep -c .) packages"
