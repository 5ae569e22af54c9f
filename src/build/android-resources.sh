#!/usr/bin/env bash
# Does the Android part of the build that Maven has no plugin for here: unpacks the AARs that
# copy-dependencies put in target/aars (classes into target/classes, test-only ones into
# target/test-classes), then makes the R classes and the resource APK with Debian's aapt, and the
# test_config.properties that points Robolectric at them.
set -euo pipefail
target=$1
libs=$target/aar-libs
rm -rf "$libs" "$target/generated-sources/r"
mkdir -p "$libs" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res=() packages=()
for aar in "$target"/aars/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$libs/$name
  unzip -q -o "$aar" -d "$dir"
  classes=$target/test-classes
  [ -e "$target/aars/main/$name.aar" ] && classes=$target/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -e "$jar" ] && unzip -q -o "$jar" -d "$classes" -x META-INF/MANIFEST.MF
  done
  if [ -d "$dir/res" ]; then
    # aapt1 with the API 29 framework rejects the shorthand id declaration and android:lStar.
    find "$dir/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g' -e '/android:lStar/d' {} +
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

manifest=$(pwd)/src/main/AndroidManifest.xml
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" \
  -I /usr/share/android-framework-res/framework-res.apk --min-sdk-version 24 --target-sdk-version 34 \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=com.dorrira.us
EOF
