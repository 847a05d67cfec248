#!/bin/bash
# Recompiles only the tests and stand-in hosts against the last build's app classes, then runs tests:
#   build/quick-test.sh [-Dtest=Pattern]   (run `mvn -B install` first; main sources changed => full build)
cd "$(dirname "$0")/.." && exec mvn -B -o -pl build/app resources:testResources antrun:run@compile-stub-hosts \
  kotlin:test-compile@test-compile compiler:testCompile@java-test-compile surefire:test "$@"
