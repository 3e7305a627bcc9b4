#!/usr/bin/env bash
# Puts the classes of every AAR dependency on the class path (Maven leaves AARs off it) and runs
# Debian's aapt on the app's and the AARs' resources: R classes and the resource package for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" && mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res_args=() packages=()
unpack() { # $1 = aar, $2 = classes dir
    local dir="$t/aar/$(basename "$1" .aar)-$(echo "$1" | md5sum | cut -c1-8)"
    mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2"; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
}
runtime=$(tr ':' '\n' < "$t/aar-runtime.txt")
for aar in $runtime; do unpack "$aar" "$t/classes"; done
for aar in $(tr ':' '\n' < "$t/aar-test.txt"); do
    grep -qxF "$aar" <<< "$runtime" || unpack "$aar" "$t/test-classes"
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
    --extra-packages "$extra" -F "$t/resources.ap_"
echo "$(cat "$t/jars-compile.txt"):$PWD/$t/classes" > "$t/cp.txt"
