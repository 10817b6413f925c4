#!/usr/bin/env bash
# The Android steps that Maven has no plugin for, run by the pom in generate-sources:
# unpack the AARs, put their classes in one folder, link the resources with Debian's aapt (R classes and the
# resource package that Robolectric loads), and lay the sources of the build (all but build/excluded.txt).
# Usage: build/android.sh <compile class path> <test class path>
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. AARs: each unpacked on its own, all classes in one folder.
AARS=$(ls $T/aars | md5sum)
if [ "$(cat $T/aar/.done 2>/dev/null)" != "$AARS" ]; then
  rm -rf $T/aar $T/aar-classes && mkdir -p $T/aar $T/aar-classes
  for f in $T/aars/*.aar; do
    n=$(basename "$f" .aar)
    unzip -qo "$f" -d $T/aar/$n
    [ -f $T/aar/$n/classes.jar ] && unzip -qo $T/aar/$n/classes.jar -d $T/aar-classes -x 'META-INF/MANIFEST.MF'
    for j in $T/aar/$n/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/aar-classes -x 'META-INF/MANIFEST.MF'; done
    if [ -d $T/aar/$n/res ]; then
      # Debian's aapt (v1) reads older resource forms only.
      find $T/aar/$n/res -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+") format="[^"]+"#\1#g' \
        -e 's#<attr format="[^"]+" (name="android:[^"]+")#<attr \1#g'
      find $T/aar/$n/res -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
  done
  rm -f $T/aar-classes/META-INF/*monitor*.kotlin_module  # test-only, Kotlin 1.9 metadata
  echo "$AARS" > $T/aar/.done
fi

# 2. android-all without its Kotlin module metadata (1.9), which Kotlin 1.7 refuses.
ALL="$1"; ALL=$(tr ':' '\n' <<<"$ALL" | grep 'android-all' | head -1)
if [ ! -f $T/android-all-kt.jar ]; then
  cp "$ALL" $T/android-all-kt.jar && zip -qd $T/android-all-kt.jar 'META-INF/*.kotlin_module' || true
fi
strip_cp() { tr ':' '\n' <<<"$1" | grep -vE 'android-all|test-parameter-injector' | paste -sd: -; }
echo -n "$(strip_cp "$1"):$PWD/$T/android-all-kt.jar:$PWD/$T/aar-classes" > $T/kotlin-compile.cp
echo -n "$(strip_cp "$2"):$PWD/$T/android-all-kt.jar:$PWD/$T/aar-classes" > $T/kotlin-test.cp

# 3. Sources in the build: src/main/java less the paths listed in build/excluded.txt.
python3 build/sources.py

# 4. Resources: com.valnevik.R, each library's R, and the resource package.
RES=(-S src/main/res); PKGS=()
for d in $T/aar/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ -d "$d/res" ] && PKGS+=("$p")
  [ -n "$p" ] && [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] && PKGS+=("$p")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -v '^com.valnevik$' | paste -sd:)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  "${RES[@]}" "${ASSETS[@]}" -J $T/generated-sources/r --extra-packages "$EXTRA" -F $T/resources.ap_

# 5. Robolectric's view of the app.
mkdir -p $T/test-config/com/android/tools
cat > $T/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.valnevik
PROPS
