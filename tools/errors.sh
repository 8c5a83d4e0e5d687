#!/bin/bash
# The error list: compiles every file of src/main/java (less those sources.list leaves out) and
# prints the compiler's errors, Kotlin's first. Where Kotlin fails, javac still reads every Java
# file against the classes of the last list build, so that its errors show too.
cd "$(dirname "$0")/.."
mkdir -p target; mvn -B -q -Pall compile > target/errors.log 2>&1 && { grep -E '^\[ERROR\] ' target/errors.log; rm -f target/errors.log; exit 0; }
grep -E '^\[ERROR\] file|^e: |\.java:\[' target/errors.log | awk '!seen[$0]++' || cat target/errors.log
if grep -q 'kotlin-maven-plugin' target/errors.log; then
  mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
  find target/src target/generated-sources/r -name '*.java' > target/java-files.txt
  rm -rf target/javac-all && mkdir -p target/javac-all
  javac -nowarn -Xmaxerrs 100000 -proc:none -encoding UTF-8 -d target/javac-all \
    -cp "target/classes:$(cat target/cp.txt)" @target/java-files.txt 2>&1 | grep -E '^target/src/.*error:' | sed 's#^#[ERROR] #'
fi
rm -f target/errors.log
