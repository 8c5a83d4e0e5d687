#!/bin/bash
# Run by Maven at generate-sources (see pom.xml). Argument: "list" or "all" (sources.mode).
# 1. Copies the sources to compile into target/src: the src/main/java files that sources.list
#    names ("all": every file, less the ones the list leaves out), and the stand-ins in stubs/sdk.
# 2. Unpacks the AARs that Maven copied to target/aar: classes into target/classes, res apart.
# 3. Compiles src/main/res and the AARs' res with Debian's aapt into target/resources.ap_ and
#    R.java for the app package, every AAR package and every package whose R the code names;
#    the AARs' assets/ folders, merged into one (aapt takes one), go into it too.
set -eo pipefail
cd "$(dirname "$0")/.."
T=target
python3 tools/sources.py "${1:-list}" src/main/java sources.list $T/src
[ -d stubs/sdk ] && cp -r stubs/sdk/. $T/src/
rm -rf $T/aar-x $T/aar-assets $T/generated-sources/r; mkdir -p $T/aar-x $T/aar-assets $T/classes $T/generated-sources/r
S=""; P=""
for f in $T/aar/*.aar; do
  n=$(basename $f .aar); mkdir -p $T/aar-x/$n; (cd $T/aar-x/$n && unzip -qo ../../../$f)
  # classes, with the .kotlin_module files that let kotlinc find top-level functions
  for j in $T/aar-x/$n/classes.jar $T/aar-x/$n/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d $T/classes >/dev/null 2>&1 && { unzip -qo "$j" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true; }
  done
  [ -d $T/aar-x/$n/assets ] && cp -r $T/aar-x/$n/assets/. $T/aar-assets/
  if [ -d $T/aar-x/$n/res ]; then
    S="$S -S $T/aar-x/$n/res"; P="$P:$(grep -o 'package="[^"]*"' $T/aar-x/$n/AndroidManifest.xml | cut -d'"' -f2)"
  fi
done
# Debian's aapt reads API 29 resources: drop folders for newer APIs, spell <id> as <item>, let
# ids be defined where they are first used, and take the format of android: attrs from the framework.
find $T/aar-x/*/res -maxdepth 1 -type d -name '*-v3[0-9]*' -exec rm -rf {} +
grep -rlZ '<id name' $T/aar-x/*/res | xargs -0 -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
grep -rlZ '"@id/' $T/aar-x/*/res | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
grep -rlZ 'name="android:' $T/aar-x/*/res/values* | xargs -0 -r sed -i -E 's#<attr format="[^"]*" name="(android:[^"]+)"/>#<attr name="\1"/>#g'
# Packages whose R the code names beside the app's own
P="$P:$(tr '\n' ':' < tools/r-packages.txt)"
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res $S -A $T/aar-assets \
  -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
  --extra-packages "$(echo "${P#:}" | tr -s ':' | sed 's/:$//')" -J $T/generated-sources/r -F $T/resources.ap_ \
  2>&1 | { grep -v 'nothing matches overlay file' || true; }
