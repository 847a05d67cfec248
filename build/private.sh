#!/bin/bash
# For developers working side by side: builds and tests a private copy of the work tree, so that Maven runs of
# several people don't share target/ dirs.  build/private.sh NAME [maven args]   (default: -o verify)
#   first run:      build/private.sh me -o verify -DskipTests      (the whole reactor, ~5 min)
#   tests only:     build/private.sh me quick -Dtest='co.solrodor.android.auth.*Test'   (test sources changed)
#   main changed:   build/private.sh me -o verify -Dtest=...
set -e
NAME=$1; shift
SRC=$(cd "$(dirname "$0")/.." && pwd)
DST=/tmp/wt-$NAME
mkdir -p "$DST"
rsync -a --delete --exclude 'target/' --exclude '.git/' "$SRC/" "$DST/"
cd "$DST"
export MAVEN_OPTS="-Xmx3g"
if [ "${1:-}" = quick ]; then shift; exec build/quick-test.sh -Dsurefire.failIfNoSpecifiedTests=false "$@"; fi
exec mvn -B "${@:--o verify}"
