#!/bin/bash
# Whole-tree compile check for developers working side by side (no Maven target dir is touched):
#   build/check.sh OUTDIR [extra kotlinc args]
# Compiles src/main/java + stubs/sdk with kotlinc (same flags and plugins as build/app) into OUTDIR/classes,
# then javac of all Java sources against it; errors go to OUTDIR/kotlin.log and OUTDIR/javac.log.
# Needs `mvn -B -q install -pl build/android-deps -am` once (R.java and the AAR classes).
set -u
ROOT=$(cd "$(dirname "$0")/.." && pwd)
OUT=$(mkdir -p "$1" && cd "$1" && pwd); shift
M2=~/.m2/repository; K=$M2/org/jetbrains/kotlin; V=1.7.22
if [ ! -s "$ROOT/build/android-deps/target/app-cp.txt" ] || [ "$ROOT/build/android-deps/pom.xml" -nt "$ROOT/build/android-deps/target/app-cp.txt" ]; then
  (cd "$ROOT" && mvn -B -q -pl build/app dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile="$ROOT/build/android-deps/target/app-cp.txt" >/dev/null)
fi
CP=$(tr ':' '\n' < "$ROOT/build/android-deps/target/app-cp.txt" | grep -v '\.aar$' | grep -v '/android-deps/' | paste -sd:)
CP="$ROOT/build/android-deps/target/classes:$CP:$(ls $M2/org/robolectric/android-all/15-robolectric-14663667-2/*.jar)"
KC="$K/kotlin-compiler-embeddable/$V/kotlin-compiler-embeddable-$V.jar:$K/kotlin-stdlib/$V/kotlin-stdlib-$V.jar:$K/kotlin-script-runtime/$V/kotlin-script-runtime-$V.jar:$K/kotlin-reflect/$V/kotlin-reflect-$V.jar:$K/kotlin-daemon-embeddable/$V/kotlin-daemon-embeddable-$V.jar:$M2/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$M2/net/java/dev/jna/jna/5.6.0/jna-5.6.0.jar:$M2/org/jetbrains/annotations/13.0/annotations-13.0.jar"
SRC="$ROOT/src/main/java"; [ -d "$ROOT/stubs/sdk" ] && SRC="$SRC $ROOT/stubs/sdk"
# DaggerAppComponent and the other kapt output of the last Maven build (its twins of first-commit files dropped)
[ -f "$ROOT/build/app/target/generated-sources/kapt/compile/co/solrodor/android/dagger/DaggerAppComponent.java" ] && SRC="$SRC $ROOT/build/app/target/generated-sources/kapt/compile"
rm -rf "$OUT/classes"; mkdir -p "$OUT/classes"
java -Xmx4g -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 1.8 \
  -module-name app_prodRelease -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:warn -language-version 1.6 -api-version 1.6 \
  -Xfriend-paths="$ROOT/build/android-deps/target/classes" \
  -Xplugin=$K/kotlin-android-extensions/$V/kotlin-android-extensions-$V.jar \
  -Xplugin=$K/kotlin-parcelize-compiler/$V/kotlin-parcelize-compiler-$V.jar \
  -P plugin:org.jetbrains.kotlin.android:package=co.solrodor.android \
  -P "plugin:org.jetbrains.kotlin.android:variant=main;$ROOT/src/main/res" \
  -P plugin:org.jetbrains.kotlin.android:features=views \
  -cp "$CP" -d "$OUT/classes" "$@" $SRC > "$OUT/kotlin.log" 2>&1
echo "kotlin errors: $(grep -c '^error:\|: error:' "$OUT/kotlin.log")"
find $SRC -name '*.java' > "$OUT/java-files.txt"
javac -nowarn -source 8 -target 8 -J-Xmx3g -Xmaxerrs 100000 -proc:none -encoding UTF-8 -cp "$OUT/classes:$CP" -d "$OUT/classes" @"$OUT/java-files.txt" > "$OUT/javac.log" 2>&1
echo "javac errors: $(grep -c ': error:' "$OUT/javac.log")"
