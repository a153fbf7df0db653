#!/usr/bin/env python3
"""Debian's aapt2 (API 29) has no <macro> resources (material 1.12 uses them): put each macro's value
in place of its @macro/ references and drop the definitions.  usage: expand-macros.py <res-dir>"""
import os, re, sys
root = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.xml')]
macros = {}
DEF = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
for p in files:
    for m in DEF.finditer(open(p, encoding='utf-8').read()):
        macros[m.group(1)] = m.group(2).strip()
def expand(v, depth=0):
    return re.sub(r'@macro/([\w.]+)', lambda m: expand(macros[m.group(1)], depth + 1), v) if depth < 10 else v
for p in files:
    s = open(p, encoding='utf-8').read()
    if '<macro' not in s and '@macro/' not in s:
        continue
    s = expand(DEF.sub('', s))
    open(p, 'w', encoding='utf-8').write(s)
