#!/usr/bin/env python3
"""Rewrites unpacked AAR resources (aapt2-era) into the form Debian's aapt v1 reads.

Usage: fixres.py RES_DIR...   (files are changed in place; run on unpacked copies only)
"""
import glob
import os
import re
import sys

MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def fix_values(text, macros):
    text = MACRO.sub('', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    # android: attrs in a declare-styleable may not carry a format in aapt v1
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%)\s*</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return sub_macros(text, macros)


def sub_macros(text, macros):
    for _ in range(5):
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def main():
    dirs = sys.argv[1:]
    macros = {}
    for d in dirs:
        for f in glob.glob(os.path.join(d, 'values*', '*.xml')):
            for name, body in MACRO.findall(open(f, encoding='utf-8').read()):
                macros[name] = body.strip()
    for d in dirs:
        for f in glob.glob(os.path.join(d, '*', '*.xml')):
            folder = os.path.basename(os.path.dirname(f))
            text = open(f, encoding='utf-8').read()
            if folder.startswith('values'):
                new = fix_values(text, macros)
            else:
                new = sub_macros(re.sub(r'"@id/', '"@+id/', text), macros)
            if new != text:
                open(f, 'w', encoding='utf-8').write(new)


if __name__ == '__main__':
    main()
