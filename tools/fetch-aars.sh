#!/usr/bin/env bash
# Called by android-libs (generate-resources). Appyx core and Maps Compose import a compose-bom that is not
# served, so Maven can't read their POMs (dependency:copy fails too): fetch just the AAR, without its POM's
# dependencies (they are listed in android-libs/pom.xml), and copy it beside the others.
# usage: fetch-aars.sh <local-repository> <aar-files-dir> group:artifact:version...
set -euo pipefail
REPO=$1; OUT=$2; shift 2
mkdir -p "$OUT"
for c in "$@"; do
  IFS=: read -r g a v <<< "$c"
  f="$REPO/${g//.//}/$a/$v/$a-$v.aar"
  [ -f "$f" ] || mvn -B -q dependency:get -Dtransitive=false -Dartifact="$c:aar"
  cp "$f" "$OUT/"
done
