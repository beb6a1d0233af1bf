#!/usr/bin/env bash
# Does what Maven can't for an Android build; run by exec-maven-plugin in generate-sources.
#  1. unzips each AAR that copy-dependencies put in target/aar/{main,test}, and puts its classes.jar
#     (and libs/*.jar) on the class path by unzipping it into target/classes (compile/runtime AARs)
#     or target/test-classes (test-only AARs): the one directory kotlinc, javac and surefire all see
#     without a system-scope jar (which would have to exist before Maven's first dependency resolution);
#  2. links src/main/java into target/src, less the globs in $3 (the pom's excluded.sources);
#  3. runs Debian's aapt (v1) over src/main/res plus every AAR's res/, writing R.java for the app,
#     for com.zenrarel.common and for each library package, and the resource APK Robolectric loads.
# Needs: apt-get install aapt android-framework-res
set -euo pipefail
base=$1 target=$2 excluded=${3:-}
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] ||
  { echo "android-res.sh: needs aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }

mkdir -p "$target/classes" "$target/test-classes"
for aar in "$target"/aar/main/*.aar "$target"/aar/test/*.aar; do
  [ -f "$aar" ] || continue
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    # aapt v1 knows <item type="id" name=".."/> but not the newer <id name=".."/> (savedstate 1.1, lifecycle 2.3)
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
  case $aar in "$target"/aar/test/*) out=$target/test-classes ;; *) out=$target/classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
done

# the compiled sources: every file of src/main/java that no excluded glob matches
set -f  # the globs are matched below, not expanded against the disk
rm -rf "$target/src" && mkdir -p "$target/src"
(cd "$base/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') | while read -r f; do
  for glob in $excluded; do [[ $f == $glob ]] && continue 2; done
  mkdir -p "$target/src/$(dirname "$f")" && ln -s "$base/src/main/java/$f" "$target/src/$f"
done
set +f

# aapt v1: the first -S wins a clash, so the app's res/ goes first; libraries follow in name order
res=(-S "$base/src/main/res")
packages=com.zenrarel.common
for dir in "$target"/aar/main/*/; do
  [ -d "${dir}res" ] && res+=(-S "${dir}res")
  if [ -s "${dir}R.txt" ]; then
    packages+=:$(grep -o 'package="[^"]*"' "${dir}AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  fi
done

# --extra-packages: the same R (every id of the one table) again for com.zenrarel.common and each library
gen=$target/generated-sources/aapt
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res[@]}" \
  -J "$gen" --extra-packages "$packages" -F "$target/app-res.apk"
