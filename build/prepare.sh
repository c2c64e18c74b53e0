# Puts each AAR's classes on the class path and links all resources into R classes with aapt.
set -e
cd target
mkdir -p aar-x classes gen
S="" P="com.cydatia.module_home:com.cydatia.module_find:com.cydatia.module_me:com.yc.baselibrary:com.yc.module_base"
for a in aar/*.aar; do
    d=aar-x/$(basename $a .aar)
    rm -rf $d && unzip -qo $a -d $d
    [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
    if [ -d $d/res ]; then
        find $d/res -path '*values*' -name '*.xml' | xargs -r sed -i -e 's/<id name=/<item type="id" name=/' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/'
        S="$S -S $d/res" P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
    -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.ap_ --extra-packages $P
