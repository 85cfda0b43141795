#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run from android-libs/pom.xml.

unpack: merge each AAR's classes.jar and libs/*.jar into target/classes and keep its res/ and package name.
        Resources for an API past 33 are left out, and <macro>s expanded, for Debian's aapt2.
link:   compile the app's and the AARs' resources with aapt2 and link them against the framework table of
        android-all 13 (re-zipped, as aapt2 refuses the zip64 jar), writing R.java for the app and every
        library package, the resource apk, and the test_config.properties that Robolectric reads.
"""
import collections, glob, os, re, shutil, subprocess, sys, zipfile

HERE = os.path.dirname(os.path.abspath(__file__))
APP = os.path.dirname(HERE)
T = os.path.join(HERE, "target")
APP_PACKAGE = "islam.islamapp"
EXTRA_PACKAGES = ["ru.galrivio.prayertimes"]


def unpack():
    classes = os.path.join(T, "classes")
    res_root = os.path.join(T, "aar-res")
    aars = sorted(glob.glob(os.path.join(T, "aars", "*.aar")))
    stamp = os.path.join(T, "aars.stamp")
    if os.path.exists(stamp) and open(stamp).read() == "\n".join(aars):
        return
    shutil.rmtree(res_root, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    packages = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with zipfile.ZipFile(z.open(entry)) as jar:
                        for c in jar.namelist():
                            if not c.endswith("/") and not c.startswith("META-INF/versions/"):
                                jar.extract(c, classes)
                elif entry == "R.txt":
                    z.extract(entry, os.path.join(res_root, name))
                elif entry.startswith("res/") and not entry.endswith("/") and not above_framework(entry):
                    z.extract(entry, os.path.join(res_root, name))
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
        expand_macros(os.path.join(res_root, name, "res"))
        package = re.search(r'package="([^"]+)"', manifest)
        if package:
            packages.append((name, package.group(1)))
    with open(os.path.join(T, "aar-packages.txt"), "w") as f:
        f.writelines(f"{n} {p}\n" for n, p in packages)
    with open(stamp, "w") as f:
        f.write("\n".join(aars))


def above_framework(entry):
    """Resources for an API past the framework table (13, API 33) name framework resources it lacks."""
    level = re.search(r"-v(\d+)(?:-|/)", entry.split("/")[1] + "/")
    return level is not None and int(level.group(1)) > 33


def expand_macros(res):
    """Debian's aapt2 predates <macro>: put each macro's value where it is used, as AGP's merger would."""
    files = glob.glob(os.path.join(res, "*", "*.xml"))
    macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
    macros = {}
    for f in files:
        macros.update(macro.findall(open(f, encoding="utf-8").read()))
    if not macros:
        return
    for f in files:
        text = open(f, encoding="utf-8").read()
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], macro.sub("", text))
        if new != text:
            open(f, "w", encoding="utf-8").write(new)


def framework_apk():
    apk = os.path.join(T, "framework.apk")
    if not os.path.exists(apk):
        jar = glob.glob(os.path.join(T, "framework", "android-all-*.jar"))[0]
        with zipfile.ZipFile(jar) as src, zipfile.ZipFile(apk, "w") as out:
            for entry in ("resources.arsc", "AndroidManifest.xml"):
                out.writestr(entry, src.read(entry))
    return apk


written = set()


def write_if_changed(path, text):
    written.add(path)
    if not os.path.exists(path) or open(path).read() != text:
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as f:
            f.write(text)


def aapt2(*args):
    subprocess.run(["aapt2", *args], check=True)


def link():
    flat = os.path.join(T, "flat")
    shutil.rmtree(flat, ignore_errors=True)
    os.makedirs(flat)
    inputs = []
    packages_with_r = {APP_PACKAGE, *EXTRA_PACKAGES}
    for line in open(os.path.join(T, "aar-packages.txt")):
        name, package = line.split()
        res = os.path.join(T, "aar-res", name, "res")
        if os.path.isdir(res):
            out = os.path.join(flat, name + ".zip")
            aapt2("compile", "--dir", res, "-o", out)
            inputs.append(out)
    app_res = os.path.join(APP, "src", "main", "res")
    if os.path.isdir(app_res):
        out = os.path.join(flat, "app.zip")
        aapt2("compile", "--dir", app_res, "-o", out)
        inputs.append(out)
    java = os.path.join(T, "generated-sources", "r")
    linked = os.path.join(T, "linked")
    shutil.rmtree(linked, ignore_errors=True)
    os.makedirs(linked)
    apk = os.path.join(T, "resources.ap_")
    symbols = os.path.join(T, "R.txt")
    manifest = os.path.join(APP, "src", "main", "AndroidManifest.xml")
    args = ["link", "-I", framework_apk(), "--manifest", manifest, "--auto-add-overlay", "--no-version-vectors",
            "--java", linked, "-o", apk, "--output-text-symbols", symbols, "--extra-packages", ":".join(EXTRA_PACKAGES)]
    for i in inputs:
        args += ["-R", i]
    app_assets = os.path.join(APP, "src", "main", "assets")
    if os.path.isdir(app_assets):
        args += ["-A", app_assets]  # binary-resources Robolectric reads assets from the apk
    aapt2(*args)
    for r in glob.glob(os.path.join(linked, "**", "R.java"), recursive=True):
        write_if_changed(os.path.join(java, os.path.relpath(r, linked)), open(r).read())
    # each library's R holds its own symbols (its R.txt) with the ids of the linked table
    table = {}
    for line in open(symbols):
        kind, type_, name, value = line.rstrip("\n").split(" ", 3)
        table[(type_, name)] = (kind, value)
    r_files = collections.defaultdict(list)
    for line in open(os.path.join(T, "aar-packages.txt")):
        name, package = line.split()
        r_txt = os.path.join(T, "aar-res", name, "R.txt")
        if package not in packages_with_r and os.path.exists(r_txt):
            r_files[package].append(r_txt)
    for package, r_txts in r_files.items():
        fields = collections.defaultdict(dict)
        for r_txt in r_txts:
            for entry in open(r_txt):
                parts = entry.split(" ", 3)
                if len(parts) == 4 and (parts[1], parts[2]) in table:
                    kind, value = table[(parts[1], parts[2])]
                    fields[parts[1]][parts[2]] = f"    public static {kind} {parts[2]} = {value};"
        body = "".join(f"  public static final class {t} {{\n" + "\n".join(f.values()) + "\n  }\n"
                       for t, f in sorted(fields.items()))
        source = f"package {package};\n\npublic final class R {{\n{body}}}\n"
        write_if_changed(os.path.join(java, *package.split("."), "R.java"), source)
    for stale in set(glob.glob(os.path.join(java, "**", "R.java"), recursive=True)) - written:
        os.remove(stale)
    assets = os.path.join(APP, "src", "main", "assets")
    config = os.path.join(T, "classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n"
                f"android_merged_assets={assets}\nandroid_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    {"unpack": unpack, "link": link}[sys.argv[1]]()
