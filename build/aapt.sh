#!/bin/sh
# Unpacks each aar of target/aar (classes onto the class path, res and manifest beside them),
# builds R and target/resources.ap_ with Debian's aapt, and the native stand-in library.
# $2 is jarjar's class path: as Android's jetifier does, ucrop's support-library references become androidx ones.
set -e
T=$1
printf '%s\n' 'rule android.support.annotation.** androidx.annotation.@1' \
  'rule android.support.v4.app.Fragment androidx.fragment.app.Fragment' \
  'rule android.support.v4.content.ContextCompat androidx.core.content.ContextCompat' \
  'rule android.support.v7.app.** androidx.appcompat.app.@1' \
  'rule android.support.v7.widget.Toolbar androidx.appcompat.widget.Toolbar' > "$T/ucrop.rules"
RES=""
PKGS=""
for a in "$T"/aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && mkdir -p "$d"
  unzip -qo "$a" -d "$d" classes.jar 'libs/*' 'res/*' AndroidManifest.xml 2>/dev/null || true
  if [ "$(basename "$d")" = ucrop ]; then
    java -cp "$2" org.pantsbuild.jarjar.Main process "$T/ucrop.rules" "$d/classes.jar" "$d/androidx.jar"
    mv "$d/androidx.jar" "$d/classes.jar"
    sed -i 's/android\.support\.v7\.widget\.Toolbar/androidx.appcompat.widget.Toolbar/' "$d/res/layout/ucrop_activity_photobox.xml"
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*'
  done
  [ -d "$d/res" ] && RES="$RES -S $d/res"
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
mkdir -p "$T/generated-sources/r" "$T/native"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "${PKGS#:}" -F "$T/resources.ap_"
gcc -shared -fPIC -o "$T/native/libNativeImageProcessor.so" stubs/native/NativeImageProcessor.c
