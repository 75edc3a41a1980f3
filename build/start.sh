#!/usr/bin/env bash
# The start: builds, runs the stand-in server in the background, then runs the manifest's launcher
# activity under Robolectric (AppLauncher), which prints the texts on screen and writes
# target/start-screenshot.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
CP="target/test-classes:target/classes:$(cat target/classpath.txt)"
ANDROID_ALL=$(dirname "$(tr ':' '\n' < target/classpath.txt | grep /android-all-)")
rm -f target/stub-server.properties
java -cp "$CP" stubserver.StubServer 0 target/stub-server.properties > target/stub-server.log 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
for _ in $(seq 200); do grep -q "settings written" target/stub-server.log && break; sleep 0.1; done
java -cp "$CP" -Dgamebox.settings=target/stub-server.properties -Djava.library.path=target/native \
  -Drobolectric.usePreinstrumentedJars=false -Drobolectric.dependency.dir="$ANDROID_ALL" \
  org.junit.runner.JUnitCore com.eltator.gamebox.AppLauncher
