#!/usr/bin/env bash
# Lays out what both compilers read and makes the resources:
#  1. target/src: links to every source file under src/main/java and stubs/, except the
#     files listed in build/excluded.txt (not yet in the build);
#  2. unpacks the AARs that Maven copied into target/aar (classes into target/classes);
#  3. runs Debian's aapt over the app's and the AARs' resources: R classes and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/src" && mkdir -p "$T/src" "$T/classes"
declare -A out=()
while IFS= read -r f; do
  f="${f%%#*}"; f="${f%"${f##*[![:space:]]}"}"
  [ -n "$f" ] && out["src/main/java/$f"]=1
done < build/excluded.txt
for root in src/main/java stubs; do
  [ -d "$root" ] || continue
  while IFS= read -r f; do
    [ -n "${out[$f]:-}" ] && continue
    rel="${f#$root/}"
    mkdir -p "$T/src/$(dirname "$rel")"
    [ -e "$T/src/$rel" ] && { echo "stage.sh: $f stands twice in the build (delete the placeholder)" >&2; exit 1; }
    ln -s "$PWD/$f" "$T/src/$rel"
  done < <(find "$root" -type f \( -name '*.java' -o -name '*.kt' \))
done

res=(-S src/main/res)
pkgs=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*'
    # Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module.
    [ -f "$dir/classes.jar" ] && { unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true; }
  fi
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done

mkdir -p "$T/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml "${res[@]}" -I "$FW" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"

mkdir -p "$T/classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_custom_package=%s\n' "$PWD/$T/resources.ap_" \
  "$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)" \
  > "$T/classes/com/android/tools/test_config.properties"
