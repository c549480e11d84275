#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AARs that Maven copied to target/aars, puts their
classes on the class path, rewrites their aapt2-style resources for Debian's aapt (v1), and runs
aapt over the app's resources and theirs to make R (one per package) and target/resources.ap_.

usage: android-resources.py <target dir> <project dir>
"""
import glob, os, re, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
base = os.path.abspath(sys.argv[2])
aars = sorted(glob.glob(os.path.join(target, "aars", "*.aar")))
TEST_ONLY = ("monitor-", "espresso-idling-resource-")
# Old libraries built on android.support, rewritten to AndroidX once by the served jetifier.
SUPPORT_BASED = ("superrecyclerview-1.1.4.aar", "zxing-1.9.8.aar", "core-1.9.8.aar",
                 "rangeseekbar-library-0.3.0.aar", "picasso-2.71828.aar", "library-2.4.1.1.aar")
todo = [a for a in aars if os.path.basename(a) in SUPPORT_BASED
        and not os.path.isdir(os.path.join(target, "aar", os.path.basename(a)[:-4]))]
if todo:
    pairs = []
    for a in todo:
        pairs += [a, a + ".jetified"]
    subprocess.check_call(["java", "-cp", os.path.join(target, "jetifier", "*"),
                           os.path.join(base, "scripts", "Jetify.java")] + pairs)
    for a in todo:
        os.replace(a + ".jetified", a)


def unzip_jar(jar, into):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith("/") or n.startswith("META-INF/") and not n.startswith("META-INF/services/"):
                continue
            out = os.path.join(into, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(z.read(n))


def rewrite(path):
    txt = open(path, encoding="utf-8").read()
    new = txt
    if "/values" in path:
        new = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', new)
        new = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', new)
        new = re.sub(r"<font name=\"([^\"]+)\"", r'<item type="font" name="\1"', new)

        def styleable(m):
            body = re.sub(r"<attr ([^>]*?)\s*format=\"[^\"]*\"([^>]*name=\"android:)", r"<attr \1\2", m.group(0))
            body = re.sub(r"(<attr name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", body)
            return body.replace('name="android:lStar"', 'name="android_lStar" format="float"')
        new = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, new, flags=re.S)
    if "/layout" in path:
        new = new.replace('"@id/', '"@+id/')
    new = re.sub(r"\s+android:lStar=\"[^\"]*\"", "", new)
    if new != txt:
        open(path, "w", encoding="utf-8").write(new)


res_dirs, packages = [], []
for aar in aars:
    name = os.path.basename(aar)[:-4]
    out = os.path.join(target, "aar", name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for f in glob.glob(os.path.join(out, "res", "**", "*.xml"), recursive=True):
            rewrite(f)
    classes = os.path.join(target, "test-classes" if name.startswith(TEST_ONLY) else "classes")
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            unzip_jar(jar, classes)
    res = os.path.join(out, "res")
    if not name.startswith(TEST_ONLY) and os.path.isdir(res) and os.listdir(res):
        res_dirs.append(res)
        m = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read())
        packages.append(m.group(1))

gen = os.path.join(target, "generated-sources", "aapt")
os.makedirs(gen, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"),
       "-I", "/usr/share/android-framework-res/framework-res.apk",
       "-S", os.path.join(base, "src", "main", "res")]
for r in res_dirs:
    cmd += ["-S", r]
own = ["com.garrovo.my2c2psdk", "com.seltatra.paymentgateway"]
cmd += ["--extra-packages", ":".join(own + packages), "-J", gen,
        "-A", os.path.join(base, "src", "main", "assets"),
        "-F", os.path.join(target, "resources.ap_")]
sys.exit(subprocess.call(cmd))
