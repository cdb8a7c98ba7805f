#!/usr/bin/env bash
# Called by Maven (generate-sources) after the AARs are copied to target/aar/<scope>/: puts each
# AAR's classes on its class path and makes R and target/resources.ap_ with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar-res generated-sources/r
mkdir -p classes test-classes aar-res generated-sources/r
res=() packages=()
for aar in aar/*/*.aar; do
    name=$(basename "$aar" .aar)
    out=classes
    [[ $aar == aar/test/* ]] && out=test-classes
    unzip -qo "$aar" classes.jar -d "aar-res/$name" && unzip -qo "aar-res/$name/classes.jar" -d "$out"
    [[ $out == classes ]] || continue
    unzip -qo "$aar" 'res/*' AndroidManifest.xml R.txt -d "aar-res/$name" 2>/dev/null || true
    if [[ -d aar-res/$name/res ]]; then
        # aapt v1 rejects <id name="x"/> in values
        find "aar-res/$name/res" -path '*/values*' -name '*.xml' \
            -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "aar-res/$name/res")
    fi
    if [[ -f aar-res/$name/R.txt ]]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar-res/$name/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F resources.ap_
