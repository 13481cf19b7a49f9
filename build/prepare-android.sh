#!/bin/bash
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the AARs that
# maven-dependency-plugin copied to target/aars/<scope>/, puts their classes on the class paths
# (compile/runtime/provided AARs into target/classes, test AARs into target/test-classes), links the
# app's resources with the AARs' resources using Debian's aapt into target/resources.ap_ and the R
# classes, and writes the config through which Robolectric finds the manifest and the resources.
set -e
B="$1"
T="$B/target"
U="$T/aar"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

RES_ARGS=(-S "$B/src/main/res")
PKGS=()
for scope in compile runtime provided test; do
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$U/$name"
    dest="$T/classes"
    [ "$scope" = test ] && dest="$T/test-classes"
    if [ ! -f "$dir/.unpacked" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
      touch "$dir/.unpacked"
    fi
    if [ ! -f "$dest/.aar-$name" ]; then
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*'
      done
      touch "$dest/.aar-$name"
    fi
    [ "$scope" = test ] && continue
    # The AndroidX AARs come only for flexbox's ViewCompat calls; their resources are not used.
    case "$name" in androidx.*|android.arch.*) continue ;; esac
    [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
# The stand-in of com.chaychan.library reads its styleable through its own R.
PKGS+=(com.chaychan.library)

ASSETS=()
[ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" -J "$T/generated-sources/r" --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.norsalia.users
PROPS
