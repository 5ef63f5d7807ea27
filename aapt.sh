# Unpacks the AARs that Maven copied to target/aar: their classes go on the class paths (the test
# library's on the test one), and Debian's aapt makes R and target/app.apk from src/main/res and
# their res. Installs aapt and the framework's resources where missing (as root).
set -e
command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ] ||
    { apt-get update && apt-get install -y aapt android-framework-res; }
cd target/aar
res= packages=
for aar in *.aar; do
    dir=${aar%.aar}
    mkdir -p $dir && (cd $dir && jar xf ../$aar)
    case $dir in androidx.test*) classes=../test-classes ;; *) classes=../classes ;; esac
    mkdir -p $classes && (cd $classes && jar xf ../aar/$dir/classes.jar)
    if [ -d $dir/res ]; then
        res="$res -S target/aar/$dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)"
    fi
done
cd ../..
mkdir -p target/generated-sources/r
aapt package -f -m -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
    --extra-packages ${packages#:} -F target/app.apk
