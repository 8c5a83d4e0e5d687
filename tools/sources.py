"""Copies the sources to compile: python3 tools/sources.py MODE SRC LIST DEST.
LIST holds Ant patterns, one a line: a pattern names files to compile, "-pattern" files left out
(each after a "#" line saying why), "#" starts a comment. MODE "all" takes every file less those
left out, so that the compiler lists the errors of the whole tree."""
import os, re, shutil, sys

def regex(pattern):
    if pattern.endswith("/"):
        pattern += "**"
    out = ""
    for part in re.split(r"(\*\*/|\*\*|\*|\?)", pattern):
        out += {"**/": "(?:.*/)?", "**": ".*", "*": "[^/]*", "?": "[^/]"}.get(part, re.escape(part))
    return re.compile(out + "$")


def read_list(listing):
    """The list's patterns: (those that name files, those that leave files out)."""
    take, leave = [], []
    for line in open(listing, encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            (leave if line.startswith("-") else take).append(regex(line.lstrip("-").strip()))
    return take, leave


def copy(mode, src, listing, dest):
    take, leave = read_list(listing)
    if mode == "all":
        take = [regex("**")]
    shutil.rmtree(dest, ignore_errors=True)
    for d, _, fs in os.walk(src):
        for f in fs:
            rel = os.path.relpath(os.path.join(d, f), src).replace(os.sep, "/")
            if any(r.match(rel) for r in take) and not any(r.match(rel) for r in leave):
                os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(src, rel), os.path.join(dest, rel))


if __name__ == "__main__":
    copy(*sys.argv[1:5])
