#!/usr/bin/env bash
# Starts the app in Robolectric (the host): MainActivity from the manifest. Prints the texts that the
# main screen shows; on x86_64, where Robolectric's native graphics exist, also saves the screen to
# app/target/screenshots/main.png.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/install-tools.sh
graphics=()
[[ $(uname -m) == x86_64 ]] && graphics=(-Drobolectric.graphicsMode=NATIVE)
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false "${graphics[@]}"
