#!/usr/bin/env bash
# Compiles src/main/res with every unpacked AAR's res as an overlay (Debian's aapt 1):
# target/resources.ap_ for Robolectric and R.java for the app and each library package.
# Usage: aapt.sh <unpacked AARs dir> <framework-res.apk> <target dir>
set -euo pipefail
aars=$1 framework=$2 target=$3
base=$(cd "$(dirname "$0")" && pwd)
args=(-S "$base/src/main/res") packages=()
for d in "$aars"/*/; do
  d=${d%/}
  case "$(basename "$d")" in monitor-*|espresso-*) continue;; esac
  mkdir -p "$d/res"
  # aapt 1 takes no <id> tag in values (lifecycle, savedstate): write them as <item type="id">.
  [ -f "$d/res/values/values.xml" ] && sed -i 's/<id name=/<item type="id" name=/g' "$d/res/values/values.xml"
  args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case "$pkg" in androidx.cardview|cn.com.zalvara.*|"") ;;
    *) [ -s "$d/R.txt" ] && packages+=("$pkg");;
  esac
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${args[@]}" -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"
