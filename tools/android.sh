#!/usr/bin/env bash
# The Android steps that Maven has no plugin for here, run from pom.xml:
#   deps - fetches the libraries of tools/deps.txt (group:artifact:version:type[:test]) without
#          transitive resolution and puts their classes into target/classes or target/test-classes;
#   res  - links src/main/res with the libraries' resources through Debian's aapt, keeping the ids
#          of the checked-in R.java, and tells Robolectric where the result is.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
case "$1" in
deps)
  cmp -s tools/deps.txt "$T/deps/done" && exit 0
  mkdir -p "$T/deps" "$T/classes" "$T/test-classes" "$T/aar"
  {
    echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
    echo '<groupId>deps</groupId><artifactId>deps</artifactId><version>1</version><dependencies>'
    while IFS=: read -r g a v t s; do
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type>"
      echo '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
    done < tools/deps.txt
    echo '</dependencies></project>'
  } > "$T/deps/pom.xml"
  mvn -B -q -f "$T/deps/pom.xml" org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies \
    -Dmdep.prependGroupId=true -DoutputDirectory="$T/deps"
  while IFS=: read -r g a v t s; do
    f="$T/deps/$g.$a-$v.$t"
    out="$T/classes"; [ "$s" = test ] && out="$T/test-classes"
    jars=$f
    if [ "$t" = aar ]; then
      x="$T/aar/$g.$a"; rm -rf "$x"; mkdir -p "$x"; unzip -qo "$f" -d "$x"
      jars=$(ls "$x"/classes.jar "$x"/libs/*.jar 2>/dev/null || true)
    fi
    for j in $jars; do unzip -qo "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*' '*module-info.class' > /dev/null 2>&1; done
  done < tools/deps.txt
  cp tools/deps.txt "$T/deps/done"
  ;;
res)
  R=src/main/java/com/fenrolia/camerasid/R.java
  rm -rf "$T/res" "$T/r" && mkdir -p "$T/r" && cp -r src/main/res "$T/res"
  # Pin the checked-in ids: aapt numbers every other resource around them.
  awk '/static final class/ { type = $5 }
       /public static int / && type != "styleable" {
         n = $4; id = $6; sub(/;/, "", id)
         if (type == "style") gsub(/_/, ".", n)
         if (type == "id") print "<item type=\"id\" name=\"" n "\"/>"
         printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", type, n, id }
       BEGIN { print "<resources>" } END { print "</resources>" }' $R > "$T/res/values/public.xml"
  args=() pkgs=()
  for x in "$T"/aar/*/; do
    [ -d "$x/res" ] && [ "$(ls -A "$x/res")" ] || continue
    # aapt v1 against API 29 rejects what newer aapt2 accepts: plain <id/> tags, android:lStar
    # and values qualified for API 30 and above.
    rm -rf "$x"/res/*-v3[0-9]*
    find "$x/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/"android:lStar"/"android_lStar" format="float"/; s/android:lStar/android_lStar/g' {} +
    args+=(-S "$x/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  done
  aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S "$T/res" "${args[@]}" \
    --min-sdk-version 24 --target-sdk-version 34 --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -F "$T/resources.ap_" -J "$T/r"
  rm -f "$T/r/com/fenrolia/camerasid/R.java" "$T/r/androidx/navigation/common/R.java"
  mkdir -p "$T/test-classes/com/android/tools"
  printf '%s\n' "android_merged_manifest=$PWD/src/main/AndroidManifest.xml" \
    "android_merged_assets=$T/assets" "android_resource_apk=$T/resources.ap_" \
    "android_custom_package=com.fenrolia.camerasid" > "$T/test-classes/com/android/tools/test_config.properties"
  ;;
esac
