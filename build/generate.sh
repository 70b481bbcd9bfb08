#!/usr/bin/env bash
# Called by the pom at generate-sources: unpacks the AAR dependencies (classes into the class
# folders, res/ to aapt), makes R and target/resources.ap_ with aapt, and the OCPP classes with protoc.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/generated-sources/r $t/generated-sources/proto
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r $t/generated-sources/proto
res=() pkgs=()
for f in $t/aars/*.aar; do
    d=$t/aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    case $(basename "$d") in
        monitor-*|espresso-idling-resource-*) out=$t/test-classes ;;
        *) out=$t/classes ;;
    esac
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" -x "META-INF/*" 2>/dev/null || true
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
if compgen -G "src/main/proto/*.proto" > /dev/null; then
    # committed/ holds import-only copies of the messages whose Java is committed under ocpp/
    protoc -I src/main/proto -I src/main/proto/committed --java_out=$t/generated-sources/proto src/main/proto/*.proto
fi
