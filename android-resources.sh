#!/bin/bash
# Run by Maven (generate-sources) after it copied the AARs to target/aar/main and target/aar/test:
# unpacks each AAR, puts its classes into target/classes or target/test-classes, makes R and
# target/resources.ap_ with Debian's aapt, and tells Robolectric where they are.
set -e
T=target
res=()
packages=()
for aar in $(find $T/aar -name '*.aar' | sort); do
  dir=${aar%.aar}
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  case $aar in
    $T/aar/main/*) classes=$T/classes ;;
    *) classes=$T/test-classes ;;
  esac
  mkdir -p $classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $classes; fi
  done
  if [ $classes = $T/classes ]; then
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
  fi
done
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > $T/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.garrovia.pitmobile2
END
