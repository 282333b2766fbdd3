#!/usr/bin/env bash
# Android part of the Maven build (called by exec-maven-plugin in generate-sources):
#  1. unpack every AAR Maven resolved: classes.jar + libs/*.jar -> target/classes (test-only AARs -> target/test-classes)
#  2. aapt2-compile each AAR's res/ and the app's src/main/res, link them against Debian's framework-res.apk
#     into target/resources.ap_, pinning every id named in the shipped R.java files (--stable-ids)
#  3. generate R.java for the AAR packages the app does not ship (--extra-packages) and javac them into target/classes
#  4. write target/test-classes/com/android/tools/test_config.properties for Robolectric
# Inputs: target/aar-main.txt / target/aar-test.txt (written by dependency:build-classpath, in class-path order).
# Usage: android-build.sh <basedir> [<android-all jar>]   (the jar turns on the API 30+ framework shim)
# Needs: aapt2 + framework-res.apk (Debian: aapt android-framework-res), unzip, a JDK.
set -euo pipefail

BASE=${1:?project basedir}
ANDROID_ALL=${2:-}   # optional: Robolectric's android-all jar; with it, API 30+ framework symbols are shimmed (see build_shim)
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
JAVA_RELEASE=${JAVA_RELEASE:-11}
JAVAC=${JAVA_HOME:+$JAVA_HOME/bin/}javac
T=$BASE/target
OUT=$T/aapt
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
STUB_RES=$BASE/stubs/res           # resources of the stand-ins in stubs/
# packages without a shipped R whose code names resources: they get a generated R
OWN_R_PACKAGES=${OWN_R_PACKAGES:-com.selsavel.kit com.bigkoo.pickerview}
ASSETS=$BASE/src/main/assets
SRC=$BASE/src/main/java
log() { echo "[android-build] $*"; }

command -v aapt2 >/dev/null && command -v unzip >/dev/null && [ -f "$FRAMEWORK_RES" ] || {
  echo "aapt2, unzip or $FRAMEWORK_RES missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }

rm -rf "$OUT"; mkdir -p "$OUT/aar" "$OUT/gen" "$T/classes" "$T/test-classes/com/android/tools"

split_cp() { { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; }
split_cp "$T/aar-main.txt" > "$OUT/main.lst"
split_cp "$T/aar-test.txt" | grep -vxF -f "$OUT/main.lst" > "$OUT/test.lst" || true

# ---- 1. classes -------------------------------------------------------------------------------
# AARs whose classes still name android.support.* are rewritten to androidx first (jetifier)
JETIFY='/io/github/scwang90/'
unpack() {  # $1 aar  $2 destination of its classes
  local aar=$1 d=$OUT/aar/$(basename "$1" .aar)
  mkdir -p "$d"
  if [[ $aar == *$JETIFY* ]]; then
    java -cp "$T/jetifier/*" "$BASE/build/Jetify.java" "$aar" "$OUT/$(basename "$aar")"
    aar=$OUT/$(basename "$aar")
  fi
  unzip -qo "$aar" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    # kotlinc finds top-level (extension) functions through META-INF/*.kotlin_module: two jars with the same
    # module file name would overwrite each other's in the merged directory
    { unzip -Z1 "$j" 2>/dev/null | grep 'kotlin_module$' || true; } | while read -r m; do
      grep -qxF "$m" "$OUT/kotlin-modules.txt" 2>/dev/null && log "WARNING: $m of $(basename "$aar") collides with another AAR's"
      echo "$m" >> "$OUT/kotlin-modules.txt"; done
    unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null
  done
  return 0
}
while read -r a; do unpack "$a" "$T/classes"; done < "$OUT/main.lst"
while read -r a; do unpack "$a" "$T/test-classes"; done < "$OUT/test.lst"
log "unpacked $(wc -l < "$OUT/main.lst") main AARs, $(wc -l < "$OUT/test.lst") test-only AARs"

# ---- 2. resources -----------------------------------------------------------------------------
# Debian's aapt2 (Android 10) predates <macro> (material >= 1.8 has hundreds): expand them in place.
# Every macro body is one value (?attr/x, @dimen/y, ...) and is only ever used as a whole value.
expand_macros() {  # $1: a res/ directory (our own unpacked copy)
  local defs; defs=$(grep -rl --include='*.xml' '<macro ' "$1") || return 0
  sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|\1\t\2|p' $defs |
    awk -F'\t' '{ b = $2; gsub(/[\\&|]/, "\\\\&", b); printf "s|@macro/%s\\([\"<[:space:]]\\)|%s\\1|g\n", $1, b }' > "$1/../macros.sed"
  sed -i '/<macro name=/d' $defs
  local i; for i in 1 2 3; do
    local users; users=$(grep -rl --include='*.xml' '@macro/' "$1") || return 0
    sed -i -f "$1/../macros.sed" $users
  done
  ! grep -rl --include='*.xml' '@macro/' "$1" >&2 || { echo "unexpanded macros in $1" >&2; return 1; }
}

# The framework-res.apk is API 29. Newer libraries name API 30+ framework symbols (android:attr/lStar,
# @android:color/system_neutral1_0, ...). build_shim makes a second, tiny "android" package holding
# every public symbol of android.R in ANDROID_ALL that API 29 lacks, at its real id, so aapt2 can link
# against both. Values are dummies (only ids and names matter: at run time the real framework answers);
# attrs get no format, so any value in a style is accepted as written.
build_shim() {
  local d=$OUT/shim; mkdir -p "$d/res/values"
  javap -constants -cp "$ANDROID_ALL" $(for t in anim animator array attr bool color dimen drawable fraction \
      id integer interpolator layout menu mipmap plurals raw string style transition xml; do echo "android.R\$$t"; done) 2>/dev/null |
    awk '/^public final class android.R\$/ { t = $4; sub(/.*\$/, "", t); sub(/\{/, "", t); next }
         /static final int .* = / { v = $7; sub(/;$/, "", v); print t, $5, v }' > "$d/api-new.txt"
  aapt2 dump resources "$FRAMEWORK_RES" 2>/dev/null |
    awk '$1 == "resource" { split($3, a, "/"); n = a[2]; gsub(/[.]/, "_", n); print a[1], n }' > "$d/api-old.txt"
  { echo '<resources>'
    awk 'FNR == NR { old[$1 " " $2] = 1; next }
      !(($1 " " $2) in old) {
        t = $1; n = $2; if (t == "style") gsub(/_/, ".", n)
        if (t == "attr") v = "<attr name=\"" n "\"/>"
        else if (t == "color") v = "<color name=\"" n "\">#00000000</color>"
        else if (t == "dimen") v = "<dimen name=\"" n "\">0dp</dimen>"
        else if (t == "string") v = "<string name=\"" n "\">-</string>"
        else if (t == "integer") v = "<integer name=\"" n "\">0</integer>"
        else if (t == "bool") v = "<bool name=\"" n "\">false</bool>"
        else if (t == "style") v = "<style name=\"" n "\"/>"
        else if (t == "id") v = "<item type=\"id\" name=\"" n "\"/>"
        else if (t == "drawable") v = "<drawable name=\"" n "\">#00000000</drawable>"
        else if (t == "array") v = "<array name=\"" n "\"/>"
        else if (t == "fraction") v = "<fraction name=\"" n "\">0%</fraction>"
        else next
        printf "  %s<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", v, t, n, $3 }' "$d/api-old.txt" "$d/api-new.txt"
    echo '</resources>'; } > "$d/res/values/shim.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$d/AndroidManifest.xml"
  aapt2 compile --dir "$d/res" -o "$d/res.zip"
  aapt2 link -x --allow-reserved-package-id --manifest "$d/AndroidManifest.xml" -o "$d/shim.apk" "$d/res.zip"
  log "framework shim: $(grep -c '<public' "$d/res/values/shim.xml") API 30+ symbols from $(basename "$ANDROID_ALL")"
}
INCLUDES=(-I "$FRAMEWORK_RES")
if [ -n "$ANDROID_ALL" ]; then build_shim; INCLUDES+=(-I "$OUT/shim/shim.apk"); fi

PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
# compile each AAR's res/ (in parallel), then list them as overlays: lowest priority first = reverse
# class-path order, the app's own res last (aapt2: the last conflicting resource wins)
while read -r a; do
  d=$OUT/aar/$(basename "$a" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then echo "$d"; fi
done < "$OUT/main.lst" > "$OUT/with-res.lst"
export -f expand_macros
xargs -r -P "$(nproc)" -I{} bash -ec 'expand_macros {}/res; aapt2 compile --dir {}/res -o {}/res.zip' < "$OUT/with-res.lst"
OVERLAYS=()
while read -r a; do
  d=$OUT/aar/$(basename "$a" .aar)
  if [ -f "$d/res.zip" ]; then OVERLAYS=("-R" "$d/res.zip" "${OVERLAYS[@]}"); fi
done < "$OUT/main.lst"
if [ -d "$STUB_RES" ]; then aapt2 compile --dir "$STUB_RES" -o "$OUT/stub-res.zip"; OVERLAYS+=("-R" "$OUT/stub-res.zip"); fi
if [ -d "$RES" ]; then aapt2 compile --dir "$RES" -o "$OUT/app-res.zip"; OVERLAYS+=("-R" "$OUT/app-res.zip"); fi

# packages that get a generated R: every AAR with resource symbols, minus the packages whose R.java is shipped
( cd "$SRC" && find . -name R.java | sed 's|^\./||; s|/R\.java$||; s|/|.|g' ) | sort -u > "$OUT/shipped-packages.txt"
for d in "$OUT"/aar/*/; do
  [ -s "$d/R.txt" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1
done | sort -u | grep -vxF -f "$OUT/shipped-packages.txt" | grep -vxF "$PKG" > "$OUT/extra-packages.txt" || true
printf '%s\n' $OWN_R_PACKAGES >> "$OUT/extra-packages.txt"

LINK=(aapt2 link "${INCLUDES[@]}" --manifest "$MANIFEST" --auto-add-overlay "${OVERLAYS[@]}")
[ -d "$ASSETS" ] && LINK+=(-A "$ASSETS")

# pass 1: link without pins, only to learn the real resource names (R.java turns "Theme.App" into Theme_App)
"${LINK[@]}" -o "$OUT/pass1.ap_" --emit-ids "$OUT/pass1-ids.txt"

# the shipped R.java files -> "type field id" (hex); styleable entries are not resources
find "$SRC/" -name R.java -print0 | xargs -0 -r sed -nE \
  -e 's/.*static final class ([A-Za-z_]+).*/T \1/p' \
  -e 's/.*static (final )?int ([A-Za-z0-9_]+) *= *(0x[0-9a-fA-F]+|[0-9]+) *;.*/F \2 \3/p' |
while read -r k a b; do
  if [ "$k" = T ]; then type=$a; elif [ "$type" != styleable ]; then printf '%s %s 0x%08x\n' "$type" "$a" "$b"; fi
done | sort -u > "$OUT/shipped-ids.txt"
awk '{print $1" "$2}' "$OUT/shipped-ids.txt" | uniq -d | sed 's/^/conflicting ids in shipped R files for /' | grep . >&2 && exit 1
awk -v pkg="$PKG" -v ghosts="$OUT/ghost-ids.txt" '
  FNR == NR { split($1, a, ":"); split(a[2], b, "/"); s = b[2]; gsub(/[.:-]/, "_", s); real[b[1] "/" s] = b[2]; next }
  { k = $1 "/" $2
    if (k in real) print pkg ":" $1 "/" real[k] " = " $3
    else print pkg ":" $1 "/" $2 " = " $3 > ghosts }' \
  "$OUT/pass1-ids.txt" "$OUT/shipped-ids.txt" > "$OUT/stable-ids.txt"
touch "$OUT/ghost-ids.txt"
# ghosts (ids in the shipped R whose resource does not exist) stay in the file: aapt2 reserves their ids
cat "$OUT/ghost-ids.txt" >> "$OUT/stable-ids.txt"

# pass 2: the real link
EXTRA=$(paste -sd: "$OUT/extra-packages.txt")
"${LINK[@]}" -o "$T/resources.ap_" --stable-ids "$OUT/stable-ids.txt" --emit-ids "$OUT/final-ids.txt" \
  --java "$OUT/gen" ${EXTRA:+--extra-packages "$EXTRA"} --output-text-symbols "$OUT/R.txt"

# prove the pins: every existing pinned resource got its id, and no resource took a ghost's id
bad=$(grep -vxF -f "$OUT/final-ids.txt" "$OUT/stable-ids.txt" | grep -vxF -f "$OUT/ghost-ids.txt" || true)
[ -z "$bad" ] || { echo "pinned ids not honoured:" >&2; echo "$bad" >&2; exit 1; }
taken=$(awk 'FNR == NR { g[$3] = $1; next } ($3 in g) && g[$3] != $1' "$OUT/ghost-ids.txt" "$OUT/final-ids.txt")
[ -z "$taken" ] || { echo "ghost ids reused: $taken" >&2; exit 1; }
log "linked $(($(wc -l < "$OUT/final-ids.txt") - $(wc -l < "$OUT/ghost-ids.txt"))) resources; pinned $(($(wc -l < "$OUT/stable-ids.txt") - $(wc -l < "$OUT/ghost-ids.txt"))) ids, reserved $(wc -l < "$OUT/ghost-ids.txt") ghost ids"

# ---- 3. R classes for the non-shipped packages --------------------------------------------------
while read -r p; do rm -f "$OUT/gen/${p//.//}/R.java"; done < <(cat "$OUT/shipped-packages.txt"; echo "$PKG")
find "$OUT/gen" -name R.java > "$OUT/gen.lst"
if [ -s "$OUT/gen.lst" ]; then "$JAVAC" -nowarn --release "$JAVA_RELEASE" -encoding UTF-8 -d "$T/classes" @"$OUT/gen.lst"; fi
log "generated R for $(wc -l < "$OUT/gen.lst") packages"

# ---- 4. Robolectric -----------------------------------------------------------------------------
mkdir -p "$OUT/assets"; [ -d "$ASSETS" ] && cp -r "$ASSETS"/. "$OUT/assets"/
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_merged_assets=$OUT/assets
android_custom_package=$PKG
EOF
