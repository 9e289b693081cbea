#!/usr/bin/env bash
# Build step (called by Maven): compiles src/main/res and the resources of every unpacked AAR with Debian's aapt
# into the resource APK that Robolectric loads, writes an R class for the app's R packages and for each AAR's
# package, and puts each AAR's classes.jar into target/classes. Skipped when nothing changed since the last run.
set -euo pipefail
out=$1
root=$(cd "$(dirname "$0")/.." && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
app_pkgs="com.global.zawa com.global.baselib com.global.refresh com.global.zawa.call com.global.nimlib com.global.zawa.payment"
cls=$out/classes
stamp=$out/android-res.stamp
if [ -f "$stamp" ] && [ -z "$(find "$root/src/main/res" "$root/src/main/assets" "$root/src/main/AndroidManifest.xml" \
    "$out/aars" -newer "$stamp" -print -quit)" ]; then exit 0; fi
rm -rf "$out/aar" "$out/aar-res" "$out/r-src" "$out/r-aapt"; mkdir -p "$cls" "$out/aar" "$out/aar-res" "$out/r-src" "$out/r-aapt"
sargs=(); : > "$out/r-packages.txt"
for file in "$out"/aars/*.aar; do
  name=$(basename "$file" .aar); aar=$out/aar/$name; unzip -qo "$file" -d "$aar"
  if [ -f "$aar/classes.jar" ]; then (cd "$cls" && unzip -qo "$aar/classes.jar" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? = 11 ]); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -f "$aar/R.txt" ] && [ -s "$aar/R.txt" ] && echo "$pkg $aar/R.txt" >> "$out/r-packages.txt"
  [ -d "$aar/res" ] || continue
  # aapt 1 cannot read some newer resource forms: drop -v31+ folders and android:lStar, spell ids and
  # forward references the old way, drop formats of framework attrs inside styleables.
  mkdir -p "$out/aar-res/$name"; cp -r "$aar/res" "$out/aar-res/$name/"
  find "$out/aar-res/$name/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[1-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
  find "$out/aar-res/$name/res" -name '*.xml' -exec sed -i -e '/<attr name="android:lStar"\/>/d' -e 's/ android:lStar="[^"]*"//g' \
    -e 's/<id name="/<item type="id" name="/g' -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  find "$out/aar-res/$name/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  sargs+=(-S "$out/aar-res/$name/res")
done
aapt package -f --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${sargs[@]}" \
  -I "$fw" -A "$root/src/main/assets" -F "$out/zawa.ap_" -J "$out/r-aapt" --output-text-symbols "$out/r-aapt"
all=$out/r-aapt/R.txt
for p in $app_pkgs; do echo "$p $all"; done >> "$out/r-packages.txt"
# One R class a package: the symbols its R.txt names, with the ids aapt gave them.
sort -u -k1,1 "$out/r-packages.txt" | cut -d' ' -f1 | while read -r pkg; do
  dir=$out/r-src/${pkg//.//}; mkdir -p "$dir"
  grep "^$pkg " "$out/r-packages.txt" | cut -d' ' -f2 | xargs cat | awk 'FNR==NR && FILENAME==ARGV[1] { k=$2" "$3; v=$4;
      for (i=5;i<=NF;i++) v=v" "$i; val[k]=v; jt[k]=$1; next }
    { k=$2" "$3; a=k; sub(/_android_/, "_", a)   # android:lStar was dropped: its index reads the library attr lStar
      if (!(k in val) && $2 == "styleable" && (a in val)) { val[k] = val[a]; jt[k] = jt[a] }
      if (!(k in val) || seen[k]++) next; print $2 "\t    public static final " jt[k] " " $3 " = " val[k] ";" }' "$all" - \
  | sort -s -t$'\t' -k1,1 | awk -F'\t' -v pkg="$pkg" 'BEGIN { print "package " pkg ";\n\npublic final class R {" }
    $1 != t { if (t != "") print "  }"; t = $1; print "  public static final class " t " {" } { print $2 }
    END { if (t != "") print "  }"; print "}" }' > "$dir/R.java"
done
find "$out/r-src" -name R.java > "$out/r-files.txt"
javac -J-Xmx3g -nowarn --release 17 -d "$cls" @"$out/r-files.txt"
touch "$stamp"
