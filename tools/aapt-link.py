#!/usr/bin/env python3
"""Links the resources of both programs with Debian's aapt (API 29 framework) for Robolectric's binary mode.

Called by pom.xml (generate-resources).  Steps:
 1. Library resources: the res/ of every AAR in target/aars whose package is not excluded (the packages whose R is a
    hidden-string stand-in in stubs/) and whose R no source file holds, is copied to <work>/lib/<aar>/res less its
    translations and -vNN (NN > 29) folders.  These and copies of the programs' own res folders are made linkable for
    aapt 1 against API 29: <macro>s inlined, <id> written as <item type="id">, fractions in <dimen> written as
    <item type="dimen">, forward "@id/" in files written "@+id/", and every use of a framework attribute that API 29
    does not have dropped.
 2. Ids: the R classes of the tree (src/main/java/**/R.java, R.N.java) keep their numeric ids.  Every resource that
    a link defines and that one of them names (field name = resource name with '.' as '_'; an attr also through the
    tree's styleable arrays) is pinned to that id.  All other resources are pinned above the highest id the tree
    uses for their type (library resources first, in one order for both programs, then the program's own), so no
    resource ever takes an id that a tree R class names for something not written yet.  Types the tree does not use
    take the type ids it leaves free.  The pins are written to <work>/<program>/public/values/public.xml.
 3. Each program is linked twice: once to learn what it defines, then with the pins, into its resources apk.  aapt 1
    must give attr the type id 0x01; the tree's R classes have it at 0x04, so the apk is rewritten afterwards to move
    it there (move_attrs).  The R class of each library package (the symbols its R.txt lists, with the ids of the
    first program's link: library ids are the same in both) and the R of a program's package when R_PACKAGE names it
    (the smail program's com.selrilia.smartcaremgr.R, all symbols) are written to the generated source root.  Such a
    program R extends RBase when the package holds an RBase.java (where its hidden-string R.c("") stand-in goes).
Skips all work when nothing it reads changed since the last run.
"""
import argparse, os, re, shutil, struct, subprocess, sys, zipfile

p = argparse.ArgumentParser()
p.add_argument('--aars', required=True)
p.add_argument('--work', required=True)
p.add_argument('--framework', required=True)
p.add_argument('--tree', required=True, help='source folder holding the tree R classes')
p.add_argument('--sources', required=True, help='comma-separated source folders: a package whose R is here is not generated')
p.add_argument('--exclude', required=True, help='comma-separated package prefixes whose R is a stand-in')
p.add_argument('--gen', required=True, help='generated source root for R classes')
p.add_argument('--program', nargs=5, action='append', required=True,
               metavar=('NAME', 'MANIFEST', 'RES_DIRS', 'APK', 'R_PACKAGE'),
               help='RES_DIRS comma-separated, first wins; R_PACKAGE: manifest package whose R is compiled, or -')
a = p.parse_args()

FW_ATTR_RE = re.compile(r'\s+spec resource 0x\w+ android:(\w+)/(\S+): flags=0x40000000')
SPEC_RE = re.compile(r'\s+spec resource 0x(\w+) [\w.]+:(\w+)/(\S+):')


def files_under(*dirs):
    for d in dirs:
        for dp, dn, fn in os.walk(d):
            for f in fn:
                yield os.path.join(dp, f)


def stale(stamp, inputs):  # a file added, removed or changed since the last run
    if not os.path.exists(stamp) or open(stamp).read() != '\n'.join(inputs):
        return True
    t = os.path.getmtime(stamp)
    return any(os.path.getmtime(f) > t for f in inputs)


def aapt(*args):
    r = subprocess.run(['aapt'] + list(args), capture_output=True, text=True)
    if r.returncode:
        sys.exit('aapt failed:\n' + r.stdout + r.stderr)
    return r.stdout


# ---- inputs and the up-to-date check
tree_r = sorted(f for f in files_under(a.tree) if re.fullmatch(r'R(\.\d+)?\.java', os.path.basename(f)))
aars = sorted(os.path.join(a.aars, f) for f in os.listdir(a.aars) if f.endswith('.aar'))
inputs = tree_r + aars + [os.path.abspath(__file__)]
inputs += [f for d in a.sources.split(',') if os.path.isdir(d) for f in files_under(d)
           if os.path.basename(f) == 'RBase.java']
for name, manifest, res, apk, rpkg in a.program:
    inputs += [manifest] + sorted(files_under(*[d for d in res.split(',') if os.path.isdir(d)]))
stamp = os.path.join(a.work, 'stamp')
if not stale(stamp, inputs) and all(os.path.exists(pr[3]) for pr in a.program):
    sys.exit(0)
shutil.rmtree(a.work, ignore_errors=True)
shutil.rmtree(a.gen, ignore_errors=True)
os.makedirs(a.work)

fw_attrs = {m.group(2) for m in map(FW_ATTR_RE.match, aapt('d', 'resources', a.framework).splitlines())
            if m and m.group(1) == 'attr'}

# ---- 1. library resources
excluded = tuple(a.exclude.split(','))
held = {os.path.relpath(os.path.dirname(f), d).replace(os.sep, '.')
        for d in a.sources.split(',') if os.path.isdir(d) for f in files_under(d) if os.path.basename(f) == 'R.java'}
lib_dirs, lib_pkgs, lib_syms = [], [], []
for aar in aars:
    z = zipfile.ZipFile(aar)
    pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
    res = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
    if not res or pkg.startswith(excluded) or pkg in held:
        continue
    out = os.path.join(a.work, 'lib', os.path.basename(aar)[:-4])
    for n in res:
        quals = n.split('/')[1].split('-')[1:]
        if any(re.fullmatch(r'[a-z]{2,3}|r[A-Z]{2}|b\+.*', q) and q != 'car' or
               re.fullmatch(r'v\d+', q) and int(q[1:]) > 29 for q in quals):
            continue  # a translation, or a folder for API 30+
        z.extract(n, out)
    lib_dirs.append(os.path.join(out, 'res'))
    lib_pkgs.append(pkg)
    # the symbols of the library's own R (its resources and those of its dependencies), all when it lists none
    lib_syms.append({tuple(l.split()[1:3]) for l in z.read('R.txt').decode().splitlines() if l.strip()}
                    if 'R.txt' in z.namelist() else None)

def make_linkable(dirs):
    """Changes the XML files under dirs only where aapt 1 against API 29 can't link them (see the top)."""
    xml = [f for f in files_under(*dirs) if f.endswith('.xml')]
    macros = {}
    for f in xml:
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
            macros[m.group(1)] = m.group(2).strip()

    def keep(m):
        return m.group(0) if m.group(1) in fw_attrs else ''

    for f in xml:
        s = o = open(f, encoding='utf-8').read()
        s = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', s, flags=re.S)
        while '@macro/' in s:
            s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', s)
        s = re.sub(r'<dimen name="([^"]+)">([\d.]+%p?)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', s)
        s = re.sub(r'\s*<attr name="android:(\w+)"[^>]*/>', keep, s)
        s = re.sub(r'\s*<item name="android:(\w+)"[^>]*>.*?</item>', keep, s, flags=re.S)
        if not os.path.basename(os.path.dirname(f)).startswith('values'):
            s = s.replace('"@id/', '"@+id/')
            s = re.sub(r'\s+android:(\w+)="[^"]*"', keep, s)
        if s != o:
            open(f, 'w', encoding='utf-8').write(s)


make_linkable(lib_dirs)

# ---- 2. the tree's ids
tree = {}  # (type, field name) -> id
for f in tree_r:
    cls, arrays, index = None, {}, {}
    for line in open(f, encoding='utf-8'):
        m = re.search(r'class (\w+)\s*\{', line)
        if m and m.group(1) != 'R':
            cls = m.group(1)
        m = re.search(r'\bint\[\]\s*(\w+)\s*=\s*\{([^}]*)\}', line)
        if m and cls == 'styleable':
            arrays[m.group(1)] = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|\d+', m.group(2))]
        m = re.search(r'\bint (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if m and cls == 'styleable':
            index[m.group(1)] = int(m.group(2), 0)
        elif m and cls:
            tree[(cls, m.group(1))] = int(m.group(2), 0)
    for field, i in index.items():  # an attr named through a styleable: Name_attr = i, Name = {..., id, ...}
        for arr, ids in arrays.items():
            if field.startswith(arr + '_') and i < len(ids) and ids[i] >> 24 == 0x7f:
                tree.setdefault(('attr', field[len(arr) + 1:]), ids[i])
# aapt 1 wants attr as the first type (0x01); the tree's attrs are 0x04: they are linked as 0x01 with their entry
# index and moved to 0x04 afterwards (move_attrs), so 0x04 stays free in the link.
# anim, the tree's type 0x01, is linked as 0x04 and moved back with it (the two types swap).
ATTR_TREE, ATTR_LINK = 0x04, 0x01
SWAP = {ATTR_LINK: ATTR_TREE, ATTR_TREE: ATTR_LINK}
for k, v in list(tree.items()):
    if k[0] in ('attr', 'anim'):
        tree[k] = v & 0xff00ffff | SWAP[v >> 16 & 0xff] << 16
type_id = {t: v >> 16 & 0xff for (t, n), v in tree.items()}
type_id.update(attr=ATTR_LINK, anim=ATTR_TREE)
base = {}
for (t, n), v in tree.items():
    base[t] = max(base.get(t, 0), (v & 0xffff) + 1)


def defined(manifest, res_dirs, apk):
    args = ['package', '-f', '--auto-add-overlay', '-M', manifest, '-I', a.framework, '-F', apk]
    for d in res_dirs:
        args += ['-S', d]
    aapt(*args)
    out = []
    for line in aapt('d', 'resources', apk).splitlines():
        m = SPEC_RE.match(line)
        if m:
            out.append((m.group(2), m.group(3)))
    return out


lib_manifest = os.path.join(a.work, 'lib', 'AndroidManifest.xml')
open(lib_manifest, 'w').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="lib"/>\n')
lib_names = sorted(set(defined(lib_manifest, lib_dirs, os.path.join(a.work, 'lib.ap_'))))


def assign(names, ids, nxt):
    for t, n in names:
        if (t, n) in ids:
            continue
        if t not in type_id:
            type_id[t] = min(set(range(1, 256)) - set(type_id.values()))
        e = nxt.setdefault(t, base.get(t, 0))
        nxt[t] = e + 1
        ids[(t, n)] = 0x7f000000 | type_id[t] << 16 | e


def pins(names):
    ids = {(t, n): tree[(t, n.replace('.', '_'))] for t, n in names if (t, n.replace('.', '_')) in tree}
    nxt = {}
    assign([k for k in lib_names if (k[0], k[1].replace('.', '_')) not in tree], ids, nxt)
    assign(sorted(set(names)), ids, nxt)
    names = set(names)
    return {k: v for k, v in ids.items() if k in names}


def write_r(pkg, fields, syms):
    path = os.path.join(a.gen, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    # R.c("") of a program's R (a hidden string) is a static member of RBase, when the package holds one
    base = ' extends RBase' if any(os.path.exists(os.path.join(d, *pkg.split('.'), 'RBase.java'))
                                   for d in a.sources.split(',')) else ''
    with open(path, 'w') as out:
        out.write('/* Written by tools/aapt-link.py from the ids of the link. */\npackage %s;\n\n' % pkg)
        out.write('public final class R%s {\n' % base)
        for t in sorted(set(fields) | {t for t, n in syms or ()}):
            fs = [f for f in fields.get(t, ()) if syms is None or (t, f[1]) in syms]
            # a symbol of the library whose resource this link lacks (API 30+ only, or of another version): id 0
            known = {f[1] for f in fs}
            fs += [('int', n, '0') for tt, n in sorted(syms or ()) if tt == t != 'styleable' and n not in known]
            if fs:
                out.write('    public static final class %s {\n' % t)
                out.writelines('        public static final %s %s = %s;\n' % f for f in fs)
                out.write('    }\n')
        out.write('}\n')


def move_attrs(apk):
    """Moves the attr type of a linked apk from 0x01 (where aapt 1 must put it) to 0x04 (where the tree's R
    classes have it): the type chunks' ids, the names in the package's type string pool, and every reference to
    an attr in resources.arsc and in the compiled XML files."""
    def mv(v):
        return v & 0xff00ffff | SWAP[v >> 16 & 0xff] << 16 if v >> 24 == 0x7f and v >> 16 & 0xff in SWAP else v

    def value(b, o):  # a Res_value at o: references and attributes
        if b[o + 3] in (0x01, 0x02, 0x07, 0x08):
            struct.pack_into('<I', b, o + 4, mv(struct.unpack_from('<I', b, o + 4)[0]))

    def arsc(b):
        pkg = struct.unpack_from('<H', b, 2)[0]
        while pkg < len(b):
            t, hs, size = struct.unpack_from('<HHI', b, pkg)
            if t == 0x0200:
                ts = pkg + struct.unpack_from('<I', b, pkg + 268)[0]  # type strings: swap names 1 and 4
                idx = ts + struct.unpack_from('<H', b, ts + 2)[0]
                a1, a4 = struct.unpack_from('<II', b, idx + 4 * (ATTR_LINK - 1))[0], \
                    struct.unpack_from('<I', b, idx + 4 * (ATTR_TREE - 1))[0]
                struct.pack_into('<I', b, idx + 4 * (ATTR_LINK - 1), a4)
                struct.pack_into('<I', b, idx + 4 * (ATTR_TREE - 1), a1)
                c = pkg + hs
                while c < pkg + size:
                    ct, chs, csize = struct.unpack_from('<HHI', b, c)
                    if ct in (0x0201, 0x0202) and b[c + 8] in SWAP:
                        b[c + 8] = SWAP[b[c + 8]]
                    if ct == 0x0201:
                        n, start = struct.unpack_from('<II', b, c + 12)
                        for i in range(n):
                            off = struct.unpack_from('<I', b, c + chs + 4 * i)[0]
                            if off == 0xffffffff:
                                continue
                            e = c + start + off
                            esize, flags = struct.unpack_from('<HH', b, e)
                            if flags & 1:  # a bag: parent, then (name, value) pairs
                                parent, count = struct.unpack_from('<II', b, e + 8)
                                struct.pack_into('<I', b, e + 8, mv(parent))
                                for j in range(count):
                                    m = e + esize + 12 * j
                                    struct.pack_into('<I', b, m, mv(struct.unpack_from('<I', b, m)[0]))
                                    value(b, m + 4)
                            else:
                                value(b, e + esize)
                    c += csize
            pkg += size

    def xml(b):
        c = struct.unpack_from('<H', b, 2)[0]
        while c < len(b):
            t, hs, size = struct.unpack_from('<HHI', b, c)
            if t == 0x0180:  # resource ids of the attribute names
                for o in range(c + hs, c + size, 4):
                    struct.pack_into('<I', b, o, mv(struct.unpack_from('<I', b, o)[0]))
            elif t == 0x0102:  # start element: each attribute's typed value
                ext = c + hs
                start, asize, count = struct.unpack_from('<HHH', b, ext + 8)
                for i in range(count):
                    value(b, ext + start + asize * i + 12)
            elif t == 0x0104:
                value(b, c + hs + 4)
            c += size

    tmp = apk + '.tmp'
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            b = bytearray(zin.read(info))
            if info.filename == 'resources.arsc':
                arsc(b)
            elif b[:2] == b'\x03\x00':
                xml(b)
            zout.writestr(info, bytes(b))
    os.replace(tmp, apk)


# ---- 3. link each program
os.makedirs(a.gen)
for name, manifest, res, apk, rpkg in a.program:
    work = os.path.join(a.work, name)
    # the program's own res folders, copied and made linkable like the libraries' (aapt's errors name the copies)
    own = [os.path.join(work, 'res%d' % i) for i, d in enumerate(res.split(',')) if os.path.isdir(d)]
    for d, copy in zip([d for d in res.split(',') if os.path.isdir(d)], own):
        shutil.copytree(d, copy)
    make_linkable(own)
    res_dirs = own + lib_dirs
    public = os.path.join(work, 'public', 'values')
    os.makedirs(public)
    ids = pins(defined(manifest, res_dirs, os.path.join(work, 'pass1.ap_')))
    rdir = os.path.join(work, 'r')
    os.makedirs(rdir)
    args = ['package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', a.framework, '-F', apk, '-J', rdir]
    for d in res_dirs[:1] + [os.path.dirname(public)] + res_dirs[1:]:
        args += ['-S', d]
    late_ids = []
    while True:
        with open(os.path.join(public, 'ids.xml'), 'w') as out:
            out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            out.writelines('  <item type="id" name="%s"/>\n' % n for n in late_ids)
            out.write('</resources>\n')
        with open(os.path.join(public, 'public.xml'), 'w') as out:
            out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            for (t, n), v in sorted(ids.items(), key=lambda kv: kv[1]):
                out.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, v))
            out.write('</resources>\n')
        r = subprocess.run(['aapt'] + args, capture_output=True, text=True)
        # an id that only a layout's "@+id/" makes is defined too late for a pin: ids.xml defines it first.
        # The pieces that aapt makes of inline <aapt:attr> can't be pinned: aapt puts them after all others.
        late = re.findall(r'Public symbol (\w+)/(\S+) declared here is not defined', r.stderr)
        if not r.returncode or not late:
            break
        for t, n in late:
            if t == 'id' and n not in late_ids:
                late_ids.append(n)
            else:
                del ids[(t, n)]
    if r.returncode:
        sys.exit('aapt failed:\n' + r.stdout + r.stderr)
    move_attrs(apk)
    # the program's R as aapt wrote it: {type: [(kind, name, value)]}
    mpkg = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    fields = {}
    for m in re.finditer(r'class (\w+) \{|public static final (int\[\]|int) (\w+)\s*=\s*(\{[^}]*\}|[^;]+);',
                         open(os.path.join(rdir, *mpkg.split('.'), 'R.java'), encoding='utf-8').read()):
        if m.group(1):
            cls = fields.setdefault(m.group(1), [])
        else:
            v = re.sub(r'0x7f(%02x|%02x)(\w{4})' % (ATTR_LINK, ATTR_TREE),
                       lambda x: '0x7f%02x%s' % (SWAP[int(x.group(1), 16)], x.group(2)), ' '.join(m.group(4).split()))
            cls.append((m.group(2), m.group(3), v))
    # library R fields that name a styleable's framework attribute that API 29 lacks (ColorStateListItem_android_lStar):
    # the attribute takes id 0 at the array's start (where a sorted array keeps it), so it never has a value
    styleable = fields.setdefault('styleable', [])
    arrays = {f[1]: j for j, f in enumerate(styleable) if f[0] == 'int[]'}

    def owner(x):  # the styleable whose attribute x is: the longest array name that x starts with
        return max((n for n in arrays if x.startswith(n + '_')), key=len, default=None)

    have = {f[1] for f in styleable}
    for x in sorted({n for syms in lib_syms if syms for t, n in syms if t == 'styleable'} - have):
        arr = owner(x)
        if arr is None or not x.startswith(arr + '_android_'):
            continue
        k, n, v = styleable[arrays[arr]]
        styleable[arrays[arr]] = (k, n, '{ 0, ' + v[1:].strip() if v.strip('{ }') else '{ 0 }')
        for j, f in enumerate(styleable):
            if f[0] == 'int' and owner(f[1]) == arr:
                styleable[j] = (f[0], f[1], str(int(f[2]) + 1))
        styleable.append(('int', x, '0'))
    # one R for each library package (only the symbols its R.txt lists), and the program's own R when asked
    for pkg, syms in zip(lib_pkgs, lib_syms) if name == a.program[0][0] else []:
        write_r(pkg, fields, syms)
    if rpkg != '-':
        write_r(rpkg, fields, None)
open(stamp, 'w').write('\n'.join(inputs))
