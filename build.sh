set -e
B=build
C=$B/package/capacitor/src/main
mkdir -p $B/c
[ -d $C ] || (cd $B && npm pack @capacitor/android@7.6.10 && tar xzf *.tgz)
java -jar /usr/share/java/ivy.jar -cachepath $B/cp
aapt2 compile --dir $C/res -o $B/r.zip
for a in $(tr : ' ' <$B/cp); do
case $a in
*.aar) d=$B/$(basename $a); unzip -qod $d $a; J=$J:$d/classes.jar
[ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip
P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-);;
*instrumented*) I=$a;;
*) J=$J:$a;;
esac
done
aapt2 link -o $B/app.apk -I $I --manifest src/main/AndroidManifest.xml -A src/main/assets -A $C/assets --java $B --custom-package com.getcapacitor.android --extra-packages ${P#:} $B/*.zip
javac -d $B/c -cp $J $(find src $B -name '*.java')
java -cp $B/c:src/test/resources$J org.junit.runner.JUnitCore ir.zennotix.application.MainActivityTest
