#!/usr/bin/env bash
# Installs what the build needs: Debian's aapt and the framework resources it links against, unzip
# for the AARs, a JDK and Maven, each only when missing.
set -euo pipefail
need=()
command -v aapt >/dev/null || need+=(aapt)
[[ -f /usr/share/android-framework-res/framework-res.apk ]] || need+=(android-framework-res)
command -v unzip >/dev/null || need+=(unzip)
command -v javac >/dev/null || need+=(default-jdk-headless)
command -v mvn >/dev/null || need+=(maven)
if (( ${#need[@]} )); then
  SUDO=; [[ $(id -u) == 0 ]] || SUDO=sudo
  $SUDO apt-get update -qq
  $SUDO apt-get install -y -qq "${need[@]}"
fi
