#!/usr/bin/env bash
# Run by Maven in generate-sources. Maven puts no AAR on a class path: this unpacks the AARs that
# it copied to target/aar (the app's) and target/test-aar (Robolectric's) into the class folders,
# links the app's resources with theirs through Debian's aapt into R and target/app.ap_, and writes
# the test_config.properties that Robolectric reads the resources from.
set -e
t=$PWD/target
res=()
for kind in aar test-aar; do
  out=$t/classes; [ $kind = aar ] || out=$t/test-classes
  for aar in "$t/$kind"/*.aar; do
    d=$t/unpacked/$(basename "$aar" .aar)
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
    done
    if [ $kind = aar ] && [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  done
done
mkdir -p "$t/generated-sources/r" "$t/assets" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/app.ap_" \
  --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core:com.bumptech.glide
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_resource_apk=$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
android_custom_package=com.syvetro
END
