#!/bin/bash
# Called by Maven (generate-sources) after maven-dependency-plugin has copied every AAR
# (transitive, all scopes) into $2/aars/.  Does three things:
#  1. unpacks each AAR to target/aar/<name>/ and its classes.jar (and libs/*.jar) into
#     target/classes, so kotlinc, javac and the Robolectric test class path see them;
#  2. runs aapt (v1, Debian) over src/main/res + every AAR's res/ to make the app's R.java
#     (plus a small R for every library package) and the binary resource APK;
#  3. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
set -euo pipefail
shopt -s nullglob
base=$1 out=$2
classes=$out/classes gen=$out/generated-sources/r
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }

mkdir -p "$classes" "$gen" "$out/test-classes/com/android/tools"
res=(-S "$base/src/main/res")          # first -S wins: app resources override libraries
pkgs=()
aars=("$out"/aars/*.aar)
[ ${#aars[@]} -gt 0 ] || { echo "no AAR in $out/aars: run through mvn" >&2; exit 1; }
rm -rf "$out/aar"
for a in "${aars[@]}"; do
  d=$out/aar/$(basename "$a" .aar)/
  mkdir -p "$d" && unzip -qqo "$a" -d "$d"
  for j in "$d"classes.jar "$d"libs/*.jar; do   # keep META-INF: *.kotlin_module files
    if [ -f "$j" ]; then unzip -qqo "$j" -d "$classes" || [ $? -eq 1 ]; fi  # 1: empty jar (agora)
  done
  [ -d "$d"res ] && res+=(-S "${d}res")
  # an R class is needed only for libraries whose R.txt lists resources
  if [ -s "$d"R.txt ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d"AndroidManifest.xml | head -1 | cut -d'"' -f2)")
  fi
done
# AAR res/ is written for aapt2 and a newer framework; make it readable by aapt v1 + API 29:
#  <id name="x"/> -> <item type="id" name="x"/>;  no format= on framework attrs (android:...);
#  android:lStar (API 31, androidx.core >= 1.7) -> app attr android_lStar: R field keeps its name
#  (ColorStateListItem_android_lStar), which core's compiled code reads.
find "$out/aar" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
  -e 's/<id name=/<item type="id" name=/g' \
  -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' \
  -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' \
  -e 's#<attr name="riv_corner_radius"/>#<attr name="riv_corner_radius" format="dimension"/>#' \
  -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen">\2</item>#'

# res/*-v30+ need a newer framework than Debian's; aapt v1 wants @+id where a layout names an id before defining it
find "$out/aar" -type d -path '*/res/*' -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -prune -exec rm -rf {} +
find "$out/aar" -path '*/res/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's/"@id\//"@+id\//g'
# material >= 1.6 writes <macro> (aapt2 only): put each macro's value where @macro/name stands.
python3 - "$out/aar" <<'PY'
import os, re, sys
files = [os.path.join(d, f) for d, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith('.xml') and '/res/' in d]
macros = {}
for f in files:
    s = open(f, encoding='utf-8').read()
    if '<macro' in s:
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', s))
        open(f, 'w', encoding='utf-8').write(re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s))
if macros:
    for f in files:
        s = open(f, encoding='utf-8').read()
        if '@macro/' in s:
            for _ in range(3):
                s = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], s)
            open(f, 'w', encoding='utf-8').write(s)
PY

rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" "${res[@]}" \
  -J "$gen" -F "$out/resources.ap_"

# Library code reads its own R (androidx/appcompat/R$attr.x ...). Instead of one full copy of
# R per library (aapt --extra-packages: ~1.4 MB of source each), each library R is an empty
# subclass of the app's R: the JVM resolves static fields through superclasses.
app=$(grep -o 'package="[^"]*"' "$base/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
appR=$gen/${app//.//}/R.java
sed -i 's/public static final class /public static class /' "$appR"
types=$(grep -o 'public static class [a-z_]*' "$appR" | cut -d' ' -f4)
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$app" ] && continue
  mkdir -p "$gen/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $app.R.$t {}"; done
    echo "}"; } > "$gen/${p//.//}/R.java"
done

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
PROPS
rm -rf "$out/aars"   # copied afresh each build: no stale AAR after a version change
