#!/usr/bin/env python3
"""Rewrites an unpacked AAR's res/ folder (in target/) into the form that Debian's aapt v1 reads.

Usage: patch-aar-res.py <framework attr list> <framework resource list> <res dir>
- <id name="x"/> (aapt2 only) becomes <item type="id" name="x"/>;
- <macro> values (aapt2 only) are put in place of their @macro/ references, and the macros dropped;
- @id/x in a layout may name an id that a later file declares (aapt v1 wants @+id/x there);
- a fraction dimen is written as an item;
- an attr listed twice in one declare-styleable is listed once;
- android:X attributes that the API 29 framework lacks: a declare-styleable entry becomes the app attr android_X
  (same R.styleable field name), style items and XML attributes with it are dropped;
- a framework colour that API 29 lacks (the system_* palette of API 31) is replaced by a grey one.
Prints the android:X names it patched.
"""
import os, re, sys

fw = set(open(sys.argv[1]).read().split())
fw_res = set(open(sys.argv[2]).read().split())
res = sys.argv[3]
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
texts = {f: open(f, encoding='utf-8').read() for f in files}

macros = {}
for f, t in texts.items():
    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', t, re.S):
        macros[m.group(1)] = m.group(2).strip()
patched = set()


def styleable(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
        if a and '/>' in line:
            name = a.group(1)
            if name.startswith('android:'):
                line = re.sub(r'\s*format="[^"]*"', '', line)
            if name.startswith('android:') and name[8:] not in fw:
                patched.add(name[8:])
                line = line.replace(name, 'android_' + name[8:])
                name = 'android_' + name[8:]
            if name in seen:
                continue
            seen.add(name)
        out.append(line)
    return '\n'.join(out)


for f, t in texts.items():
    o = t
    t = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
    t = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', t, flags=re.S)
    t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
    t = re.sub(r'@android:color/([A-Za-z0-9_]+)',
               lambda m: m.group(0) if 'color/' + m.group(1) in fw_res else '@android:color/darker_gray', t)
    t = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, t, flags=re.S)

    def item(m):
        if m.group(1) in fw:
            return m.group(0)
        patched.add(m.group(1))
        return ''
    t = re.sub(r'\s*<item name="android:([A-Za-z]+)"[^>]*>[^<]*</item>', item, t)
    t = re.sub(r'\s*<item name="android:([A-Za-z]+)"[^>]*/>', item, t)
    t = re.sub(r'\s+android:([A-Za-z]+)="[^"]*"', item, t)
    if '/values' not in f:
        t = t.replace('"@id/', '"@+id/')
    if t != o:
        open(f, 'w', encoding='utf-8').write(t)
for x in sorted(patched):
    print(f'android:{x} is not in the API 29 framework; patched in {res}')
