#!/bin/bash
# usage: select-sources.sh ROOT DEST
# DEST = ROOT/src/main/java less the files named in ROOT/out-of-build.txt (first column),
# plus ROOT/placeholders (stand-ins for classes whose real file is still out) and ROOT/stubs/libs.
set -euo pipefail
root=$1 dest=$2
rm -rf "$dest"; mkdir -p "$dest"
cp -al "$root/src/main/java/." "$dest/"
if [ -f "$root/out-of-build.txt" ]; then
  { grep -v '^#' "$root/out-of-build.txt" || true; } | cut -f1 | sed -n 's#^src/main/java/##p' | (cd "$dest" && xargs -r rm -f)
fi
for extra in placeholders stubs/libs; do
  if [ -d "$root/$extra" ]; then
    clash=$(cd "$root/$extra" && find . -type f | while read -r f; do if [ -e "$dest/$f" ]; then echo "$extra/${f#./}"; fi; done)
    if [ -n "$clash" ]; then echo "select-sources: these would hide in-build files of src/main/java: $clash"; exit 1; fi
    cp -al "$root/$extra/." "$dest/"
  fi
done
echo "select-sources: $(find "$dest" -name '*.kt' -o -name '*.java' | wc -l) source files"
