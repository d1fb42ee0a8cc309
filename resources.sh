#!/usr/bin/env bash
# Build helper, run by Maven before compiling: unpacks the AARs listed in target/aars.txt, puts their
# classes on the class path (target/classes), compiles all resources with Debian's aapt into
# target/resources.ap_ with R classes for every package, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")"
gen=target/generated-sources/aapt
rm -rf target/aar "$gen"
mkdir -p target/aar "$gen" target/classes target/assets target/test-classes/com/android/tools
res=()
packages=()
for aar in $(tr ':' ' ' < target/aars.txt); do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
    done
    [ -d "$dir/res" ] || continue
    # aapt v1 reads neither <id/> nor formats on android: attrs, nor forward @id references.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id name="([^"]*)" *\/>/<item type="id" name="\1"\/>/g' \
        -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F target/resources.ap_
# The committed R classes take the place of the generated ones.
rm "$gen"/com/galrovo/clientapp/R.java "$gen"/androidx/coordinatorlayout/R.java
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.galrovo.clientapp
android_merged_assets=$PWD/target/assets
EOF
