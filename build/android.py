#!/usr/bin/env python3
"""Android build step, run by Maven in generate-sources (see pom.xml).

Unpacks the classes of each AAR that Maven copied to target/aar into target/classes, makes the
AARs' resources readable by Debian's aapt (v1), runs aapt on the app's manifest and resources with
them to write R.java and target/resources.ap_, gives each library package an R that reads the
app's ids, and writes the config with which Robolectric finds the resources.
"""
import glob, os, re, shutil, subprocess, zipfile

APP_PACKAGE = 'com.calnefen.livesports'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
TARGET = 'target'
CLASSES = os.path.join(TARGET, 'classes')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
WORK = os.path.join(TARGET, 'aar-res')


def unpack_classes(aar, jar_name):
    with zipfile.ZipFile(aar) as outer, outer.open(jar_name) as jar:
        with zipfile.ZipFile(jar) as inner:
            for name in inner.namelist():
                if name.endswith('module-info.class') or name.startswith('META-INF/versions'):
                    continue
                inner.extract(name, CLASSES)


def rewrite_values(text):
    # aapt v1 takes no format on an attribute of the android namespace
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    # aapt v1 takes a percentage as a fraction only, and so its references
    for name in re.findall(r'<dimen name="([^"]+)">[0-9.]+%</dimen>', text):
        text = text.replace('@dimen/%s<' % name, '@fraction/%s<' % name)
    return re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)


def copy_res(src, dest):
    for folder in os.listdir(src):
        version = re.search(r'-v(\d+)', folder)
        if version and int(version.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dest, folder))
        for path in glob.glob(os.path.join(src, folder, '*')):
            out = os.path.join(dest, folder, os.path.basename(path))
            if not path.endswith('.xml'):
                shutil.copy(path, out)
                continue
            with open(path, encoding='utf-8') as f:
                text = f.read()
            if folder.startswith('values'):
                text = rewrite_values(text)
            elif folder.startswith('layout'):
                text = text.replace('"@id/', '"@+id/')
            with open(out, 'w', encoding='utf-8') as f:
                f.write(text)


def main():
    shutil.rmtree(WORK, ignore_errors=True)
    os.makedirs(CLASSES, exist_ok=True)
    res_dirs, packages = [], set()
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aar', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            entries = z.namelist()
            for jar in [e for e in entries if e == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', e)]:
                unpack_classes(aar, jar)
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            packages.add(re.search(r'package="([^"]+)"', manifest).group(1))
            if any(e.startswith('res/') and not e.endswith('/') for e in entries):
                z.extractall(os.path.join(WORK, name, 'raw'), [e for e in entries if e.startswith('res/')])
                copy_res(os.path.join(WORK, name, 'raw', 'res'), os.path.join(WORK, name, 'res'))
                res_dirs.append(os.path.join(WORK, name, 'res'))

    os.makedirs(GEN, exist_ok=True)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
               '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res']
    for res in res_dirs:
        command += ['-S', res]
    command += ['-I', FRAMEWORK, '-J', GEN, '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(command, check=True)

    # The app's R keeps constant fields (its switch statements need them); its inner classes are
    # opened so that each library's R can extend them and find the same fields.
    r_path = os.path.join(GEN, *APP_PACKAGE.split('.'), 'R.java')
    with open(r_path, encoding='utf-8') as f:
        r_text = f.read().replace('public static final class ', 'public static class ')
    with open(r_path, 'w', encoding='utf-8') as f:
        f.write(r_text)
    kinds = re.findall(r'public static class (\w+) ', r_text)
    for package in packages - {APP_PACKAGE}:
        folder = os.path.join(GEN, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        body = ''.join('    public static class %s extends %s.R.%s {}\n' % (k, APP_PACKAGE, k) for k in kinds)
        with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as f:
            f.write('package %s;\n\npublic final class R {\n%s}\n' % (package, body))

    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_resource_apk=%s\n' % os.path.abspath(os.path.join(TARGET, 'resources.ap_')))
        f.write('android_merged_manifest=%s\n' % os.path.abspath('src/main/AndroidManifest.xml'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main()
