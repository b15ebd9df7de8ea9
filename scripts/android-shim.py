#!/usr/bin/env python3
"""Writes a resource-only "android" package holding the public android.R entries that
android-all (API 35) has and Debian's framework-res.apk (API 29) lacks, with their API-35 ids,
so that aapt v1 accepts newer android: attributes used by the libraries' resources.

Usage: android-shim.py ANDROID_ALL_JAR FRAMEWORK_RES_APK OUT_DIR
"""
import os
import re
import subprocess
import sys
import zipfile

jar, apk, out = sys.argv[1:4]
names = [n for n in zipfile.ZipFile(jar).namelist() if re.fullmatch(r'android/R\$[a-z]+\.class', n)]
have = set()
# attrs that aapt v1 declares itself though framework-res lacks them
AAPT_KNOWS = {'pathAdvancedPattern', 'systemUserOnly'}
dump = subprocess.run(['aapt', 'dump', 'resources', apk], capture_output=True, text=True).stdout
for m in re.finditer(r'android:([a-z]+)/([A-Za-z0-9_.]+)', dump):
    have.add((m.group(1), m.group(2).replace('.', '_')))
entries = []
for n in names:
    cls = n[:-6].replace('/', '.')
    typ = cls.split('$')[1]
    if typ == 'styleable':
        continue
    text = subprocess.run(['javap', '-cp', jar, '-constants', cls], capture_output=True, text=True).stdout
    for m in re.finditer(r'public static final int (\w+) = (-?\d+);', text):
        name, value = m.group(1), int(m.group(2)) & 0xffffffff
        if (typ, name) not in have and name not in AAPT_KNOWS and value >> 24 == 1:
            entries.append((typ, name, value))
os.makedirs(os.path.join(out, 'res', 'values'), exist_ok=True)
with open(os.path.join(out, 'AndroidManifest.xml'), 'w') as f:
    f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
defs = {'attr': '<attr name="%s"/>', 'style': '<style name="%s"/>', 'color': '<color name="%s">#000</color>',
        'dimen': '<dimen name="%s">0dp</dimen>', 'string': '<string name="%s"></string>',
        'integer': '<integer name="%s">0</integer>', 'bool': '<bool name="%s">false</bool>',
        'array': '<array name="%s"/>', 'fraction': '<fraction name="%s">0%%</fraction>'}
with open(os.path.join(out, 'res', 'values', 'values.xml'), 'w') as f:
    f.write('<resources>\n')
    for typ, name, value in sorted(entries, key=lambda e: e[2]):
        d = defs.get(typ, '<item type="' + typ + '" name="%s"/>')
        f.write('  ' + (d % name.replace('_', '.') if typ == 'style' else d % name) + '\n')
        f.write('  <public type="%s" name="%s" id="0x%08x"/>\n'
                % (typ, name.replace('_', '.') if typ == 'style' else name, value))
    f.write('</resources>\n')
print(len(entries), 'shim entries')
