#!/usr/bin/env bash
# Called by android-libs (generate-resources). Appyx core and Maps Compose import a compose-bom that is not
# served, so Maven can't read their POMs (dependency:copy fails too): fetch just the AAR, without its POM's
# dependencies (they are listed in android-libs/pom.xml), and copy it beside the others. dependency:get still
# reads the AAR's POM and the BOM it imports, so each unserved BOM (given as group:artifact:version:pom) is
# first installed into the local repository as an empty POM, which imports nothing.
# usage: fetch-aars.sh <local-repository> <aar-files-dir> (group:artifact:version[:pom])...
set -euo pipefail
REPO=$1; OUT=$2; shift 2
mkdir -p "$OUT"
for c in "$@"; do
  IFS=: read -r g a v type <<< "$c"
  if [ "${type:-}" = pom ]; then
    f="$REPO/${g//.//}/$a/$v/$a-$v.pom"
    [ -f "$f" ] && continue
    pom=$(mktemp --suffix=.pom)
    printf '<project><modelVersion>4.0.0</modelVersion><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><packaging>pom</packaging></project>\n' "$g" "$a" "$v" > "$pom"
    mvn -B -q install:install-file -Dfile="$pom" -DpomFile="$pom" -Dpackaging=pom
    rm -f "$pom"
    continue
  fi
  f="$REPO/${g//.//}/$a/$v/$a-$v.aar"
  [ -f "$f" ] || mvn -B -q dependency:get -Dtransitive=false -Dartifact="$c:aar"
  cp "$f" "$OUT/"
done
