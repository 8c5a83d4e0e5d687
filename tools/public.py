"""Writes src/main/res/values/public.xml: the ids (attr and anim aside, see below) that the first commit's R classes
(src/main/java/**/R$*.java, androidx/activity/R.java) give, for each resource that exists in the
last build (read from target/resources.ap_ with aapt). Run after a build when resources change:
    mvn -q compile; python3 tools/public.py; mvn -q compile"""
import os, re, subprocess

ids = {}
for d, _, fs in os.walk("src/main/java"):
    for f in fs:
        p = os.path.join(d, f)
        if not (re.match(r"R\$\w+\.java$", f) or p.endswith("androidx/activity/R.java")):
            continue
        text = open(p, encoding="utf-8").read()
        for kind, body in ([(f[2:-5], text)] if f.startswith("R$") else
                           re.findall(r"class (\w+) \{(.*?)\n  \}", text, re.S)):
            if kind == "styleable":
                continue
            for name, value in re.findall(r"int (\w+) = (0x[0-9a-fA-F]+|\d+);", body):
                ids[(kind, name)] = int(value, 0)
dump = subprocess.run(["aapt", "dump", "resources", "target/resources.ap_"],
                      capture_output=True, text=True).stdout
real = {}
for kind, name in re.findall(r"spec resource 0x[0-9a-f]+ [\w.]+:(\w+)/([\w.]+):", dump):
    real[(kind, name.replace(".", "_"))] = name
lines = ['<?xml version="1.0" encoding="utf-8"?>',
         "<!-- Ids the first commit's R classes give; written by tools/public.py. -->", "<resources>"]
for (kind, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
    # aapt (Debian's aapt 1) must give attr the first type id, 0x01, which the first commit's
    # numbering gives to anim: neither type can keep its ids.
    if (kind, name) in real and kind not in ("attr", "anim"):
        if kind == "id":  # aapt reads public.xml before the layouts that define ids
            lines.append(f'    <item type="id" name="{name}" />')
        lines.append(f'    <public type="{kind}" name="{real[(kind, name)]}" id="0x{value:08x}" />')
lines.append("</resources>")
open("src/main/res/values/public.xml", "w").write("\n".join(lines) + "\n")
print(sum(1 for l in lines if "<public" in l), "of", len(ids), "ids pinned")
