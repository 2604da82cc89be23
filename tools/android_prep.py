#!/usr/bin/env python3
"""The Android resource step of the Maven build (run in generate-sources).

1. unzips the AARs that maven-dependency-plugin copied to target/aar-files and target/test-aar-files;
2. copies their resources, rewritten for Debian's aapt 1 (see the rules in rewrite_res);
3. merges the manifests: the app's src/main/AndroidManifest.xml plus the <application> entries of every
   library manifest (providers, services, receivers, meta-data), as the Android build would;
4. runs aapt once over the app's and the libraries' resources: com.dalrotra.emi.R, the library R classes
   (one set of ids) and target/resources.ap_ with the assets, which Robolectric loads;
5. puts the AAR classes on the class paths (target/classes, target/test-classes);
6. writes Robolectric's test_config.properties;
7. copies the app sources, less those the pom lists as left out of the build, to target/app-src.
"""
import argparse
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

ANDROID_NS = "http://schemas.android.com/apk/res/android"
TOOLS_NS = "http://schemas.android.com/tools"
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29  # the framework-res.apk that Debian ships


def unzip_aars(src_dir, dest_dir, skip=()):
    """Unzips each AAR of src_dir to dest_dir/<name>; returns the unzipped folders."""
    out = []
    if not os.path.isdir(src_dir):
        return out
    for name in sorted(os.listdir(src_dir)):
        if not name.endswith(".aar") or name in skip:
            continue
        dest = os.path.join(dest_dir, name[:-4])
        if not os.path.isdir(dest):
            with zipfile.ZipFile(os.path.join(src_dir, name)) as z:
                z.extractall(dest + ".tmp")
            os.replace(dest + ".tmp", dest)
        out.append(dest)
    return out


def api_level(dirname):
    m = re.search(r"-v(\d+)(-|$)", dirname)
    return int(m.group(1)) if m else 0


def rewrite_res(src, dest):
    """Copies an AAR's res folder, rewritten for aapt 1 and the API 29 framework."""
    macros = {}
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                text = open(os.path.join(root, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()

    def macro(m):
        value = macros.get(m.group(1), m.group(0))
        for _ in range(5):
            value = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda n: macros.get(n.group(1), n.group(0)), value)
        return value

    for root, _, files in os.walk(src):
        folder = os.path.basename(root)
        if api_level(folder) > MAX_API:
            continue
        rel = os.path.relpath(root, src)
        for f in files:
            path = os.path.join(root, f)
            target = os.path.join(dest, rel, f)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copyfile(path, target)
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", macro, text)
            if folder.startswith("values"):
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
                text = re.sub(r'(<attr[^>]*name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
                text = re.sub(r'(<attr)\s+format="[^"]*"(\s+name="android:[^"]+")', r"\1\2", text)
                text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
            else:
                text = text.replace('="@id/', '="@+id/')
            open(target, "w", encoding="utf-8").write(text)


def aar_package(aar):
    root = ET.parse(os.path.join(aar, "AndroidManifest.xml")).getroot()
    return root.get("package")


def merge_manifests(app_manifest, aars, package, dest):
    """The app manifest with every library's <application> children and permissions added."""
    ET.register_namespace("android", ANDROID_NS)
    ET.register_namespace("tools", TOOLS_NS)
    app = ET.parse(app_manifest)
    root = app.getroot()
    application = root.find("application")
    name_key = "{%s}name" % ANDROID_NS
    present = {}
    for child in application:
        present[(child.tag, child.get(name_key))] = child
    perms = {p.get(name_key) for p in root.findall("uses-permission")}
    for aar in aars:
        path = os.path.join(aar, "AndroidManifest.xml")
        text = open(path, encoding="utf-8").read().replace("${applicationId}", package)
        lib = ET.fromstring(text)
        for p in lib.findall("uses-permission"):
            if p.get(name_key) not in perms:
                perms.add(p.get(name_key))
                root.insert(0, p)
        lib_app = lib.find("application")
        if lib_app is None:
            continue
        for child in lib_app:
            if child.get("{%s}node" % TOOLS_NS) == "remove":
                continue
            key = (child.tag, child.get(name_key))
            if key in present:
                # same component declared by several libraries (e.g. Firebase's ComponentDiscoveryService,
                # androidx.startup's InitializationProvider): keep one, with the meta-data of all
                have = {(c.tag, c.get(name_key)) for c in present[key]}
                for sub in child:
                    if (sub.tag, sub.get(name_key)) not in have:
                        present[key].append(sub)
                continue
            present[key] = child
            application.append(child)
    app.write(dest, encoding="utf-8", xml_declaration=True)


def run(cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]))
    return result


def extract_classes(aar, dest):
    """Unzips the AAR's classes.jar and libs/*.jar into dest; returns the files written."""
    written = []
    jars = [os.path.join(aar, "classes.jar")]
    libs = os.path.join(aar, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if not os.path.isfile(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for info in z.infolist():
                n = info.filename
                if info.is_dir():
                    continue
                if n.startswith("META-INF/") and not (n.startswith("META-INF/services/") or n.endswith(".kotlin_module")):
                    continue
                z.extract(info, dest)
                written.append(n)
    return written


def remove_stale(classes, keep):
    """Deletes what an earlier compile left in target/classes: all but the library classes, so a
    source file that left the build leaves no class behind."""
    for root, _, files in os.walk(classes):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), classes)
            if rel not in keep:
                os.remove(os.path.join(root, f))


def copy_sources(src, dest, excluded):
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if rel in excluded:
                continue
            os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(root, f), os.path.join(dest, rel))
    missing = [e for e in excluded if not os.path.isfile(os.path.join(src, e))]
    if missing:
        sys.exit("excluded sources that do not exist: " + ", ".join(missing))


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--basedir", required=True)
    ap.add_argument("--target", required=True)
    ap.add_argument("--r-package", required=True)
    ap.add_argument("--exclude", default="")
    a = ap.parse_args()
    base, target = a.basedir, a.target
    main_dir = os.path.join(base, "src", "main")

    aars = unzip_aars(os.path.join(target, "aar-files"), os.path.join(target, "aars"))
    compile_names = set(os.listdir(os.path.join(target, "aar-files"))) if aars else set()
    test_aars = unzip_aars(os.path.join(target, "test-aar-files"), os.path.join(target, "test-aars"), compile_names)

    # library resources, largest R.txt first (dependents before their dependencies: aapt 1 keeps the first)
    res_dirs, packages = [], []
    def rsize(aar):
        r = os.path.join(aar, "R.txt")
        return os.path.getsize(r) if os.path.isfile(r) else 0
    for aar in sorted(aars, key=rsize, reverse=True):
        if rsize(aar) == 0:
            continue
        packages.append(aar_package(aar))
        res = os.path.join(aar, "res")
        if os.path.isdir(res):
            dest = os.path.join(target, "aar-res", os.path.basename(aar), "res")
            if os.path.isdir(dest):
                shutil.rmtree(dest)
            rewrite_res(res, dest)
            res_dirs.append(dest)

    assets = os.path.join(target, "merged-assets")
    if os.path.isdir(assets):
        shutil.rmtree(assets)
    os.makedirs(assets)
    for folder in [os.path.join(aar, "assets") for aar in aars] + [os.path.join(main_dir, "assets")]:
        if os.path.isdir(folder):
            shutil.copytree(folder, assets, dirs_exist_ok=True)

    app_manifest = os.path.join(main_dir, "AndroidManifest.xml")
    app_package = ET.parse(app_manifest).getroot().get("package")
    merged = os.path.join(target, "AndroidManifest.xml")
    merge_manifests(app_manifest, aars, app_package, merged)

    gen = os.path.join(target, "generated-sources", "r")
    if os.path.isdir(gen):
        shutil.rmtree(gen)
    os.makedirs(gen)
    extra = sorted({p for p in packages if p and p != a.r_package})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", merged,
           "-S", os.path.join(main_dir, "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-A", assets, "-I", FRAMEWORK_RES, "-J", gen, "-F", os.path.join(target, "resources.ap_"),
            "--custom-package", a.r_package, "--extra-packages", ":".join(extra)]
    run(cmd)
    for root, _, files in os.walk(gen):
        for f in files:
            if f == "R.java":
                p = os.path.join(root, f)
                text = open(p, encoding="utf-8").read()
                text = re.sub(r"(\n(\s*)public static (final )?int ColorStateListItem_lStar\s*=\s*(\w+);)",
                              r"\1\n\2public static \3int ColorStateListItem_android_lStar = \4;", text)
                open(p, "w", encoding="utf-8").write(text)

    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    stamp = os.path.join(target, "aars", ".classes-extracted")
    if not os.path.isfile(stamp) or not os.path.isdir(classes):
        written = []
        for aar in aars:
            written += extract_classes(aar, classes)
        with open(stamp, "w") as f:
            f.write("\n".join(written))
    remove_stale(classes, set(open(stamp).read().splitlines()))
    for aar in test_aars:
        extract_classes(aar, test_classes)

    conf = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % merged)
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))

    excluded = {l.strip() for l in a.exclude.splitlines() if l.strip()}
    copy_sources(os.path.join(main_dir, "java"), os.path.join(target, "app-src"), excluded)


if __name__ == "__main__":
    main()
