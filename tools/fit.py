"""Brings files into the source list: python3 tools/fit.py PATH_OR_DIR...
Adds every src/main/java file under the given paths (relative to src/main/java) that the list
does not name yet, compiles, and drops the added files that the compiler reports errors in,
again and again, until the build compiles. The files that stay are written into sources.list."""
import os, re, shutil, subprocess, sys

from sources import read_list

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
text = open("sources.list", encoding="utf-8").read()
have = {l.strip() for l in text.splitlines() if l.strip() and not l.lstrip().startswith(("#", "-"))}
left_out = read_list("sources.list")[1]
new = set()
for arg in sys.argv[1:]:
    base = os.path.join("src/main/java", arg)
    paths = [base] if os.path.isfile(base) else [os.path.join(d, f) for d, _, fs in os.walk(base) for f in fs]
    for p in paths:
        rel = os.path.relpath(p, "src/main/java")
        if rel.endswith((".kt", ".java")) and rel not in have and not any(r.match(rel) for r in left_out):
            new.add(rel)


def write(files):
    head = text.split("# --- files ---")[0].rstrip()
    with open("sources.list", "w", encoding="utf-8") as out:
        out.write(head + "\n\n# --- files ---\n" + "\n".join(sorted(files)) + "\n")


while True:
    write(have | new)
    shutil.rmtree("target/classes", ignore_errors=True)  # no class of a dropped file may stay
    run = subprocess.run(["mvn", "-B", "-q", "-o", "compile"], capture_output=True, text=True)
    if run.returncode == 0:
        break
    bad = set(re.findall(r"target/src/([^:\s]+\.(?:kt|java))", run.stdout + run.stderr))
    print(f"{len(new)} added, {len(bad & new)} with errors", flush=True)
    if not bad & new:
        write(have)
        sys.exit("the build fails in files the list already named:\n" + "\n".join(sorted(bad)))
    new -= bad
print(f"{len(new)} files joined the list")
