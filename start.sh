#!/usr/bin/env bash
# Starts the app as its users do: the API server stand-in on a free loopback port, then the
# manifest's LAUNCHER activity under Robolectric (com.alrovia.lettuce.AppLauncher); prints the
# screen that shows and writes target/screen.png. HTTPS goes to a closed loopback port, so the
# crash reporter's uploads stay on this machine.
set -e
cd "$(dirname "$0")"
mvn -B -q test-compile
mvn -B -q exec:exec -Dexec.executable=java -Dexec.classpathScope=test \
  "-Dexec.args=-Drobolectric.usePreinstrumentedJars=false -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=9 -cp %classpath com.alrovia.lettuce.AppLauncher"
