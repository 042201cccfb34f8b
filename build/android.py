#!/usr/bin/env python3
"""Android part of the Maven build, run in generate-sources.

1. Puts each AAR's classes on the class path (main AARs in target/classes, test-only ones in
   target/test-classes).
2. Runs Debian's aapt over the app's and the AARs' resources: R classes for the app and every
   library package, and a resource apk for Robolectric, with its test_config.properties.
"""
import io, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_aar(aar, classes_dir, res_root):
    """Unzips the AAR's jars into classes_dir; returns (package, res folder or None)."""
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(z.read(entry))) as j:
                    j.extractall(classes_dir)
        manifest = z.read("AndroidManifest.xml").decode()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = None
        if any(e.startswith("res/") and not e.endswith("/") for e in z.namelist()):
            res = os.path.join(res_root, name, "res")
            shutil.rmtree(res, ignore_errors=True)
            for entry in z.namelist():
                if entry.startswith("res/") and not entry.endswith("/"):
                    folder = entry.split("/")[1]
                    if too_new(folder):
                        continue
                    out = os.path.join(res_root, name, entry)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, "wb") as f:
                        f.write(z.read(entry))
            fix_library_res(res)
    return package, res


def too_new(folder):
    m = re.search(r"-v(\d+)$", folder)
    return m is not None and int(m.group(1)) >= 30


def fix_library_res(res):
    """Rewrites the unpacked copies of library resources into what aapt v1 and API 29 accept."""
    macros = {}
    for root, _, names in os.walk(res):
        for name in names:
            if name.endswith(".xml"):
                text = open(os.path.join(root, name), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for root, _, names in os.walk(res):
        for name in names:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(root, name)
            text = open(path, encoding="utf-8").read()
            new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
            new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                         r'<item type="dimen" name="\1">\2</item>', new)
            new = re.sub(r'="@id/', '="@+id/', new)
            new = re.sub(r'>@id/', '>@+id/', new)
            new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            new = new.replace('<attr name="android:lStar" />', '<attr name="android_lStar" format="float"/>')
            for key, value in macros.items():
                new = new.replace("@macro/" + key, value)
            if new != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(new)


def main():
    if not os.path.exists(FRAMEWORK) or shutil.which("aapt") is None:
        sys.exit("aapt and " + FRAMEWORK + " are needed: apt-get install aapt android-framework-res")

    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    res_root = os.path.join(TARGET, "aar-res")
    main_aars = sorted(os.listdir(os.path.join(TARGET, "aar/main")))
    test_aars = [a for a in sorted(os.listdir(os.path.join(TARGET, "aar/test"))) if a not in main_aars]
    packages, res_dirs = [], []
    for aar in main_aars:
        package, res = unpack_aar(os.path.join(TARGET, "aar/main", aar), classes, res_root)
        packages.append(package)
        if res:
            res_dirs.append(res)
    for aar in test_aars:
        unpack_aar(os.path.join(TARGET, "aar/test", aar), test_classes, res_root)

    gen = os.path.join(TARGET, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(BASE, "src/main/res")]
    for res in res_dirs:
        cmd += ["-S", res]
    assets = os.path.join(BASE, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-F", apk, "-J", gen,
            "--extra-packages", ":".join(sorted(set(packages)))]
    subprocess.run(cmd, check=True)

    config = os.path.join(test_classes, "com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(BASE, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=edy.app.xmlviewer\n")


if __name__ == "__main__":
    main()
