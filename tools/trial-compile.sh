#!/bin/sh
# Trial compile of the super app group (run from the repository root): the group's lines off not-built.txt (a copy, the
# tracked list is not changed), kotlinc errors (distinct) into target/trial.err, a count by area on stdout.
# Serialised with other heavy builds by /tmp/maven.lock.
set -e
mkdir -p target
grep -v -x -E '(unnamed/\*\*|com/selrilia/data/\*\*|com/selrilia/supersol/\*\*|AutoLoginClearFlow.kt|BioStatusCallback.kt|CertInfoFlow.kt|LoginResultCollector.kt|ShinhanCertAuthFlow.kt|StringCipher.kt|com/selrilia/netfunnel/\*\*)' not-built.txt > target/trial-nb.txt
flock /tmp/maven.lock env MAVEN_OPTS=-Xmx6g mvn -q -o compile -Dnot.built=$PWD/target/trial-nb.txt > target/trial.log 2>&1 || true
sed 's/\x1b\[[0-9;]*m//g' target/trial.log | grep -E '^\[ERROR\] (file:|/)' | sort -u > target/trial.err || true
echo "errors: $(wc -l < target/trial.err)"
sed -E 's#.*target/src/([^:]*):.*#\1#' target/trial.err | awk -F/ '{ if ($1=="unnamed") print "unnamed"; else if ($3=="data") print "data"; else if ($4=="presentation" && $5=="ui") print "ui."$6; else if (NF==1) print "default"; else print $1"/"$2"/"$3"/"$4}' | sort | uniq -c | sort -rn | head -30
