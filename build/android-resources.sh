#!/usr/bin/env bash
# Makes what Android's build would: puts each AAR's classes (and libs/ jars) on the class path (target/classes), and compiles
# src/main/res with every AAR's resources through Debian's aapt into target/resources.ap_ and the R classes
# (target/gen) of the app, of each R package the code imports, and of each AAR.
# Usage: build/android-resources.sh <framework-res.apk>
set -e
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
mkdir -p $T/classes
rm -rf $T/aar-res $T/gen && mkdir -p $T/aar-res $T/gen
for a in $T/aar/*.aar; do
  n=$(basename "$a" .aar)
  mkdir -p $T/aar-res/$n
  (cd $T/aar-res/$n && unzip -q -o ../../../"$a" 'res/*' 'classes.jar' 'libs/*.jar' AndroidManifest.xml 2>/dev/null || true)
  # classes.jar, and the jars in libs/ that Android's build packs with it
  for j in $T/aar-res/$n/classes.jar $T/aar-res/$n/libs/*.jar; do
    [ -f "$j" ] && (cd $T/classes && unzip -q -o ../../"$j")
  done
done
# Umeng's common AAR ships Java 7 classes (version 51) whose obfuscated methods carry no stack map frames: Android's
# dexer doesn't need them, the JVM's verifier rejects them. Marked as Java 6 (50), they are checked by type inference.
python3 - $T/aar-res/common-9.8.9/classes.jar <<'EOF'
import sys, zipfile
for name in zipfile.ZipFile(sys.argv[1]).namelist():
    if name.endswith('.class'):
        path = 'target/classes/' + name
        code = bytearray(open(path, 'rb').read())
        if code[7] == 51:
            code[7] = 50
            open(path, 'wb').write(code)
EOF
# aapt v1 rejects the <id name=".."/> form that AARs ship: rewrite it in the extracted copies.
grep -rl '<id ' $T/aar-res --include=*.xml | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
AAR_PACKAGES=$(for m in $T/aar-res/*/AndroidManifest.xml; do grep -o 'package="[^"]*"' "$m" | head -1 | sed 's/package="//; s/"//'; done)
APP_PACKAGES="com.syvetor.basis com.syvetor.syhsdk com.talratra.guang com.talratra.guang.base
  com.talratra.guang.adsource.csjsource com.talratra.guang.adsource.gdtsource
  com.talratra.guang.adsource.baidusource com.talratra.guang.adsource.kuaishousource"
EXTRA=$(echo $AAR_PACKAGES $APP_PACKAGES | tr ' ' '\n' | sort -u | paste -sd:)
S=""; for d in $T/aar-res/*/res; do [ -d "$d" ] && S="$S -S $d"; done
aapt package -f -m -J $T/gen -M src/main/AndroidManifest.xml -S src/main/res $S --auto-add-overlay \
  $([ -d src/main/assets ] && echo -A src/main/assets) -I "$FRAMEWORK" -F $T/resources.ap_ --extra-packages "$EXTRA"
