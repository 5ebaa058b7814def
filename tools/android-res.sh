#!/usr/bin/env bash
# Does under Maven what Android's Gradle plugin does: makes the tree of sources that is built, puts the
# AARs' classes on the class path, fetches Capacitor's Android sources from npm, links the app's, the
# stand-ins' and the libraries' resources with Debian's aapt2 into target/app.ap_ and the R classes, and
# writes the config Robolectric reads.
# Arguments: <build directory> <Capacitor version> <patterns under src/main/java that stay out of the build>
set -euo pipefail
cd "$(dirname "$0")/.."
T=$1
CAP_VERSION=$2
EXCLUDES=${3:-}
PKG=com.garneLor.garneLor

# The built sources: src/main/java less the files that stay out.
rm -rf $T/src
mkdir -p $T/src
cp -al src/main/java/. $T/src/
for p in $EXCLUDES; do rm -rf "$T/src/$p"; done

# AARs: unpack once, classes.jar and libs/*.jar onto the main or the test class path.
unpack() {
    local aar=$1 dest=$2 d
    d=$T/aar/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
        mkdir -p "$d"
        unzip -qo "$aar" -d "$d"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] || continue
        unzip -qo "$j" -x "META-INF/MANIFEST.MF" -d "$dest" > /dev/null 2>&1 || [ $? = 11 ]
    done
}
if [ ! -f $T/classes/.aars ]; then
    mkdir -p $T/classes $T/test-classes
    for a in $T/aars/main/*.aar; do unpack "$a" $T/classes; done
    for a in $T/aars/test/*.aar; do unpack "$a" $T/test-classes; done
    touch $T/classes/.aars
fi

# Capacitor's Android library ships as Java sources in the npm package @capacitor/android.
C=$T/capacitor
if [ ! -d $C/package ]; then
    mkdir -p $C
    (cd $C && npm pack "@capacitor/android@$CAP_VERSION" --silent > /dev/null && tar xzf capacitor-android-*.tgz)
fi
if [ ! -d $C/java ]; then
    cp -r $C/package/capacitor/src/main/java $C/java
fi

# Material's <macro> resources are unknown to Debian's aapt2: inline them.
for d in $T/aar/material-*; do
    [ -f "$d/.demacro" ] || { python3 tools/demacro.py "$d/res"; touch "$d/.demacro"; }
done

# Compile each library's resources once, the app's and the stand-ins' every time.
mkdir -p $T/aapt/flat
libs=()
for d in $T/aar/*/; do
    d=${d%/}
    [ -d "$d/res" ] || continue
    z=$T/aapt/flat/$(basename "$d").zip
    [ -f "$z" ] || aapt2 compile --dir "$d/res" -o "$z"
    libs+=(-R "$z")
done
z=$T/aapt/flat/capacitor.zip
[ -f "$z" ] || aapt2 compile --dir $C/package/capacitor/src/main/res -o "$z"
libs+=(-R "$z")
rm -f $T/aapt/stubs.zip $T/aapt/app.zip
if [ -d stubs/res ]; then
    aapt2 compile --dir stubs/res -o $T/aapt/stubs.zip
    libs+=(-R $T/aapt/stubs.zip)
fi
aapt2 compile --dir src/main/res -o $T/aapt/app.zip

# The compile-scope libraries the build resolved (dependency:list), one "group:artifact:version" a line, for the
# open-source licences screen, as the oss-licenses Gradle plugin writes them for the real one.
mkdir -p $T/licences/assets
sed -n 's/^ *\([^: ]*\):\([^: ]*\):.*:\([^: ]*\):compile\([ \x1b].*\)\?$/\1:\2:\3/p' $T/licences/dependencies.txt \
    > $T/licences/assets/third_party_licenses
assets=(-A $C/package/capacitor/src/main/assets -A $T/licences/assets)
[ -d src/main/assets ] && assets+=(-A src/main/assets)

rm -rf $T/generated-sources/r
mkdir -p $T/generated-sources/r
aapt2 link -I $T/platform/android-all-14.jar --manifest src/main/AndroidManifest.xml \
    -o $T/app.ap_ --java $T/generated-sources/r --custom-package $PKG \
    --output-text-symbols $T/aapt/R.txt --auto-add-overlay --stable-ids tools/stable-ids.txt --warn-manifest-validation \
    "${assets[@]}" "${libs[@]}" -R $T/aapt/app.zip 2>&1 | grep -v "Unknown chunk type" || true
[ -f $T/app.ap_ ] && [ $T/app.ap_ -nt $T/aapt/app.zip ] || { echo "aapt2 link failed" >&2; exit 1; }

# The libraries' own R classes, with the ids of the final table.
python3 tools/gen-lib-r.py $T/aapt/R.txt $T/generated-sources/r $T/aar/*/ $C/package/capacitor/src/main

# Robolectric reads the manifest, the resource apk and the R package from here.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=$PKG
EOF
