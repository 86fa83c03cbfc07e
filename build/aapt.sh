#!/bin/bash
# Puts the unpacked AARs' classes on the class path, builds R and the resource apk with Debian's aapt,
# and tells Robolectric where they are. Called by pom.xml with the build directory.
set -euo pipefail
T="$1"
B="$(cd "$(dirname "$0")/.." && pwd)"
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
RES=(-S "$B/src/main/res")
PKGS=com.ixlavo.retrobeautycamerao:com.peltazo.lib_tab
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar); d="$T/aar/$n"
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
  out="$T/classes"; [ "$n" = monitor ] && out="$T/test-classes"
  [ -f "$d/classes.jar" ] && [ ! -f "$d/.unpacked" ] && unzip -qo "$d/classes.jar" -d "$out" && touch "$d/.unpacked"
  [ "$n" = monitor ] && continue
  if [ -d "$d/res" ]; then
    # aapt v1 rejects a format on redeclared framework attributes
    # and reads ids only as <item type="id">
    [ -f "$d/res/values/values.xml" ] && sed -i -E -e 's/<attr format="[a-z|]+" name="android:/<attr name="android:/' \
      -e 's/<id name="([^"]+)"\/>/<item type="id" name="\1"\/>/g' "$d/res/values/values.xml"
    RES+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" "${RES[@]}" -I "$FW" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$PKGS"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.ixlavo.retrobeautycamera
P
