#!/bin/sh
# Run by Maven (generate-sources) once the AARs are in target/aars: puts their classes into
# target/classes, links src/main/res and the assets with their res/ against Debian's
# framework-res.apk, keeping every id that the hand-written R.java gives, compiles the
# libraries' R classes and writes Robolectric's test_config.properties.
set -eu
B=$(pwd)/target
FW=/usr/share/android-framework-res/framework-res.apk
HAND_R=src/main/java/sd/schoplus/daleel/R.java
[ -x /usr/bin/aapt2 ] && [ -f "$FW" ] ||
  { echo "build-res.sh: run apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf "$B/aar" "$B/flat" "$B/gen"
mkdir -p "$B/aar" "$B/flat" "$B/gen" "$B/classes" "$B/test-classes/com/android/tools"

OVERLAYS=""; PKGS=""
for a in "$B"/aars/*.aar; do
  n=$(basename "$a" .aar); d="$B/aar/$n"
  mkdir -p "$d"; (cd "$d" && jar xf "$a")
  (cd "$B/classes" && jar xf "$d/classes.jar")
  if [ -n "$(find "$d/res" -type f 2>/dev/null | head -n 1)" ]; then
    aapt2 compile --dir "$d/res" -o "$B/flat/$n.zip"
    OVERLAYS="$OVERLAYS -R $B/flat/$n.zip"
  fi
  if [ -s "$d/R.txt" ]; then
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
aapt2 compile --dir src/main/res -o "$B/flat/app.zip"

# The ids of an R.java as "type/name id" lines, sorted.
ids() { awk '/ class /{for (i=1;i<=NF;i++) if ($i=="class") t=$(i+1)}
  / int /{gsub(/[=;]/," "); for (i=1;i<=NF;i++) if ($i=="int") print t "/" $(i+1), $(i+2)}' "$1" | sort; }
# The ids of R.java, as aapt2's stable ids ('_' in a style's field name is '.' in res).
ids "$HAND_R" > "$B/ids-hand.txt"
awk '{if ($1 ~ /^style\//) gsub(/_/,".",$1); print "sd.schoplus.daleel:" $1 " = " $2}' \
  "$B/ids-hand.txt" > "$B/stable-ids.txt"

# The libraries first and the app last, so that the app's values win.
aapt2 link -I "$FW" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --stable-ids "$B/stable-ids.txt" $OVERLAYS -R "$B/flat/app.zip" -A src/main/assets \
  --java "$B/gen" --extra-packages "${PKGS#:}" -o "$B/resources.ap_"

# Fail when a resource's id differs from the one in R.java.
ids "$B/gen/sd/schoplus/daleel/R.java" > "$B/ids-aapt.txt"
join "$B/ids-hand.txt" "$B/ids-aapt.txt" | awk '$2!=$3 {print "id mismatch:", $0; bad=1} END {exit bad}'

# R.java stays the app's R; only the libraries' R classes are compiled.
rm "$B/gen/sd/schoplus/daleel/R.java"
javac -nowarn -d "$B/classes" $(find "$B/gen" -name R.java)

cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=sd.schoplus.daleel
PROPS
