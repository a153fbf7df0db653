#!/usr/bin/env python3
"""Jetifier's step for the Support Library names the libraries here still use (called by unpack-aars.sh).

material-calendarview 1.4.3 was built against the Support Library (ViewPager, PagerAdapter,
SparseArrayCompat, annotations); a Gradle build with android.enableJetifier points those references at
their AndroidX classes. This does the same, in place, for the class files under the given directories:
it rewrites the constant pools' UTF-8 entries (class names, descriptors, signatures) and nothing else.

usage: jetify.py <classes-dir>...
"""
import os, re, struct, sys

# Jetifier's mapping for the names used here
MAPPING = {
    b"android/support/v4/view/ViewPager": b"androidx/viewpager/widget/ViewPager",
    b"android/support/v4/view/PagerAdapter": b"androidx/viewpager/widget/PagerAdapter",
    b"android/support/v4/util/SparseArrayCompat": b"androidx/collection/SparseArrayCompat",
    b"android/support/annotation/": b"androidx/annotation/",  # same simple names
}
# a mapped class alone or as the outer class of a nested one ($...), never the prefix of another name
PATTERN = re.compile(b"|".join(re.escape(k) + (b"" if k.endswith(b"/") else rb"(?![A-Za-z0-9_])") for k in MAPPING))
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite_class(data):
    """The class file with its constant pool remapped, or None when it names none of MAPPING."""
    if b"android/support/" not in data or not PATTERN.search(data):
        return None
    count, out, pos, index = struct.unpack_from(">H", data, 8)[0], [data[:10]], 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:  # CONSTANT_Utf8
            length = struct.unpack_from(">H", data, pos + 1)[0]
            text = PATTERN.sub(lambda m: MAPPING[m.group(0)], data[pos + 3:pos + 3 + length])
            out.append(b"\x01" + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        index += 2 if tag in (5, 6) else 1  # long and double take two slots
    out.append(data[pos:])
    new = b"".join(out)
    return new if new != data else None


for root in sys.argv[1:]:
    rewritten = 0
    for directory, _, files in os.walk(root):
        for name in (n for n in files if n.endswith(".class")):
            path = os.path.join(directory, name)
            with open(path, "rb") as f:
                new = rewrite_class(f.read())
            if new is not None:
                with open(path, "wb") as f:
                    f.write(new)
                rewritten += 1
    print(f"jetify: {rewritten} classes in {root} rewritten")
