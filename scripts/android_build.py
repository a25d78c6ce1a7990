#!/usr/bin/env python3
"""Android steps of the Maven build (run by maven-antrun-plugin in generate-sources).

Maven puts no AAR on a class path and has no aapt step, so this script:
  1. unzips every resolved AAR under target/aar/ and its classes into target/classes
     (test-only AARs into target/test-classes);
  2. rewrites the AAR resources that Debian's aapt 1 cannot read;
  3. links src/main/res with the AARs' res into target/resources.ap_ and com.obdenex.R,
     and writes an R class for each AAR package that extends the app's R;
  4. writes Robolectric's test_config.properties;
  5. writes the list of sources for kotlinc: all under the source roots but those that the
     java-compile execution in pom.xml excludes.
Steps 2-3 are skipped when their inputs did not change.
"""
import fnmatch, glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.abspath(os.path.dirname(os.path.dirname(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PKG = 'com.obdenex'
# R packages of the stand-ins under stubs/ whose R the code imports (they have no AAR)
STUB_R_PACKAGES = ['com.lihang', 'com.rabtman.wsmanager']


def read_list(name):
    p = os.path.join(T, name)
    if not os.path.exists(p):
        return []
    return [x for x in open(p).read().strip().split(os.pathsep) if x.endswith('.aar')]


def unzip_aars():
    main, test = read_list('aars.txt'), read_list('aars-test.txt')
    dirs = []
    for aar in main + [a for a in test if a not in main]:
        d = os.path.join(T, 'aar', os.path.basename(aar)[:-4])
        dest = os.path.join(T, 'classes' if aar in main else 'test-classes')
        stamp = os.path.join(d, '.stamp-' + os.path.basename(dest))
        if not os.path.exists(stamp):
            shutil.rmtree(d, ignore_errors=True)
            zipfile.ZipFile(aar).extractall(d)
            for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(dest, [n for n in z.namelist() if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
            fix_res(os.path.join(d, 'res'))
            open(stamp, 'w').close()
        if aar in main and os.path.isdir(os.path.join(d, 'res')):
            dirs.append(d)
    return dirs


def framework_attrs():
    cache = os.path.join(T, 'framework-attrs.txt')
    if not os.path.exists(cache):
        out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
        os.makedirs(T, exist_ok=True)
        open(cache, 'w').write('\n'.join(sorted(set(re.findall(r'android:attr/(\w+)', out)))))
    return set(open(cache).read().split())


def fix_res(res):
    """Rewrite what aapt 1 rejects in resources made for aapt2 and newer SDKs."""
    if not os.path.isdir(res):
        return
    known = framework_attrs()
    for d in glob.glob(os.path.join(res, '*-v*')):
        m = re.search(r'-v(\d+)(?:$|-)', os.path.basename(d))
        if m and int(m.group(1)) > 29:
            shutil.rmtree(d)
    macros, local_attrs = {}, set()
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for name, val in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = val.strip()
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        s = open(f, encoding='utf-8').read()
        o = s
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', s)
        for name, val in macros.items():
            s = s.replace('@macro/' + name, val)
        s = re.sub(r'<dimen name="([^"]+)">(\d+)%</dimen>',
                   r'<item name="\1" type="dimen" format="fraction">\2%</item>', s)
        if '/layout' in f.replace(os.sep, '/'):
            s = s.replace('"@id/', '"@+id/')

        def styleable(m):
            body = re.sub(r'<attr [^>]*name="android:[^>]*>',
                          lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0))
            def local(a):
                return a.group(0) if a.group(1) in known else '<attr name="android_%s"' % a.group(1)
            return re.sub(r'<attr name="android:(\w+)"', local, body)
        s = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, s, flags=re.S)
        local_attrs.update(re.findall(r'<attr name="(android_\w+)"', s))
        s = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>',
                   lambda a: a.group(0) if a.group(1) in known else '', s)
        s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda a: a.group(0) if a.group(1) in known else '', s)
        if s != o:
            open(f, 'w', encoding='utf-8').write(s)
    if local_attrs:
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        open(os.path.join(res, 'values', 'aapt1_attrs.xml'), 'w').write('<resources>\n%s</resources>\n' % ''.join(
            '    <attr name="%s" format="reference|string|integer|float|boolean|color|dimension"/>\n' % a
            for a in sorted(local_attrs)))


def digest(paths):
    h = hashlib.sha1()
    for p in paths:
        if os.path.isfile(p):
            h.update(p.encode())
            h.update(str(os.path.getmtime(p)).encode())
        for dp, dn, fn in sorted(os.walk(p)):
            dn.sort()
            for n in sorted(fn):
                q = os.path.join(dp, n)
                h.update(q.encode())
                h.update(str(os.path.getmtime(q)).encode())
    return h.hexdigest()


def aar_package(d):
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read())
    return m.group(1) if m else None


def link(aar_dirs):
    manifest = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    res = os.path.join(ROOT, 'src/main/res')
    assets = os.path.join(ROOT, 'src/main/assets')
    gen = os.path.join(T, 'generated-sources', 'aapt')
    key = digest([manifest, res, assets] + [os.path.join(d, 'res') for d in aar_dirs])
    stampf = os.path.join(T, 'aapt.stamp')
    if os.path.exists(stampf) and open(stampf).read() == key and os.path.isdir(gen):
        return
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '-M', manifest]
    if os.path.isdir(res):
        cmd += ['-S', res]
    for d in aar_dirs:
        cmd += ['-S', os.path.join(d, 'res')]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', gen, '-F', os.path.join(T, 'resources.ap_')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    rfile = os.path.join(gen, *APP_PKG.split('.'), 'R.java')
    src = open(rfile, encoding='utf-8').read().replace('public static final class', 'public static class')
    open(rfile, 'w', encoding='utf-8').write(src)
    types = re.findall(r'public static class (\w+) \{', src)
    for pkg in sorted(({aar_package(d) for d in aar_dirs} | set(STUB_R_PACKAGES)) - {None, APP_PKG}):
        out = os.path.join(gen, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(out), exist_ok=True)
        body = ''.join('    public static final class %s extends %s.R.%s {}\n' % (t, APP_PKG, t) for t in types)
        open(out, 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (pkg, body))
    open(stampf, 'w').write(key)


def test_config():
    d = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s/src/main/AndroidManifest.xml\n'
        'android_merged_assets=%s/src/main/assets\n'
        'android_resource_apk=%s/resources.ap_\n'
        'android_custom_package=%s\n' % (ROOT, ROOT, T, APP_PKG))


def kotlin_sources():
    """kotlinc reads the .kt files and, to resolve Java classes, the .java files that javac compiles."""
    pom = open(os.path.join(ROOT, 'pom.xml'), encoding='utf-8').read()
    ex = re.search(r'<id>java-compile</id>.*?<excludes>(.*?)</excludes>', pom, re.S)
    pats = re.findall(r'<exclude>([^<]+)</exclude>', re.sub(r'<!--.*?-->', '', ex.group(1), flags=re.S)) if ex else []
    roots = re.findall(r'<root>\$\{project.basedir\}/(stubs/[^<]+)</root>', pom)
    files = []
    for base in [os.path.join(ROOT, 'src/main/java'), os.path.join(T, 'generated-sources', 'aapt')] + [os.path.join(ROOT, r) for r in roots]:
        for dp, dn, fn in os.walk(base):
            for n in fn:
                if n.endswith(('.kt', '.java')):
                    rel = os.path.relpath(os.path.join(dp, n), base).replace(os.sep, '/')
                    if not any(match(rel, p) for p in pats):
                        files.append(os.path.join(dp, n))
    ph = os.path.join(T, 'kotlin-placeholder')
    os.makedirs(ph, exist_ok=True)
    open(os.path.join(ph, 'Placeholder.kt'), 'w').write('// Placeholder so that kotlin-maven-plugin runs; the sources come from kotlin-sources.txt.\n')
    open(os.path.join(T, 'kotlin-sources.txt'), 'w').write('\n'.join('"%s"' % f for f in sorted(files)) + '\n')


def match(rel, pat):
    rx = re.escape(pat).replace(r'\*\*/', '(.*/)?').replace(r'\*\*', '.*').replace(r'\*', '[^/]*').replace(r'\?', '.')
    return re.fullmatch(rx, rel) is not None


if __name__ == '__main__':
    dirs = unzip_aars()
    link(dirs)
    test_config()
    kotlin_sources()
