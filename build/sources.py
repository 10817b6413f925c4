"""Lays target/src: the files of src/main/java that are in the build, that is all but the paths that
build/excluded.txt lists (one path a line, relative to src/main/java; a folder takes all below it)."""
import os, shutil
root = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
src, out = os.path.join(root, 'src/main/java'), os.path.join(root, 'target/src')
excluded = [l.strip().rstrip('/') for l in open(os.path.join(root, 'build/excluded.txt'))
            if l.strip() and not l.startswith('#')]
def out_of_build(rel):
    return any(rel == e or rel.startswith(e + '/') for e in excluded)
wanted = set()
for d, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), src)
        if not out_of_build(rel):
            wanted.add(rel)
for d, _, files in os.walk(out):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), out)
        if rel not in wanted:
            os.remove(os.path.join(d, f))
for rel in wanted:
    s, o = os.path.join(src, rel), os.path.join(out, rel)
    if not os.path.exists(o) or os.path.getmtime(o) < os.path.getmtime(s) or os.path.getsize(o) != os.path.getsize(s):
        os.makedirs(os.path.dirname(o), exist_ok=True)
        shutil.copy2(s, o)
