#!/usr/bin/env python3
"""Refills build-excludes.txt: compiles everything that is not a kept-out duplicate, excludes the files that
fail, and repeats until the build is green; then writes the list grouped under its reasons.

Usage (from the project root, after `mvn compile` has run once, so that the AARs are unpacked):
    python3 build/fill-excludes.py [--keep]
--keep starts from the list as it is and only adds what fails (quick; it takes nothing back in); a line "#   ..." just
above a path (what that file lacks) stays above it.
Everything above "Files that do not compile yet" in build-excludes.txt (duplicates, generated pieces, other versions,
library copies) is kept as it is (those copies are kept
out by decision, not because they fail). Logs of each round: target/fill-excludes/round-N.log.
"""
import collections, os, re, subprocess, sys

root = os.getcwd()
src = os.path.join(root, 'src/main/java')
listing = os.path.join(root, 'build-excludes.txt')
logs = os.path.join(root, 'target/fill-excludes')
os.makedirs(logs, exist_ok=True)

HEADER = ('# Files of src/main/java kept out of the build, one path a line, grouped under their reason.\n'
          '# The build copies src/main/java less these files to target/included-src (pom.xml, Ant <sync> excludesfile).\n')
DUPLICATES = '# ==== Classes that stand more than once: the copy that is not built, with its reason ====\n'
FAILING = '# ==== Files that do not compile yet ====\n'
REASONS = {
    'resources': '# Uses resources (R names) or resource-id wrapper classes that are not there yet',
    'names': '# Names classes or members that no file declares or that a served library lacks (the line above each path '
             'names them)',
    'follows': "# Compiles only once a file kept out above is in the build (it uses that file's classes)",
}

text = open(listing).read()
duplicates = text[text.index(DUPLICATES) + len(DUPLICATES):text.index(FAILING)] if DUPLICATES in text else ''
fixed = {l.strip() for l in duplicates.splitlines() if l.strip() and not l.startswith('#')}

error = re.compile(r'^\[ERROR\] (?:file://)?' + re.escape(root) + r'/target/included-src/(\S+?):[\[\d]')
resource = re.compile(r"location: class R\b|class R\.|Unresolved reference '(R|\w+Ids|\w+Resources\d?)'|"
                      r"symbol: +(class|variable) +(R|\w+Ids|\w+Resources\d?)\b")
failed = {}  # path -> (round, messages)
kept = {}  # with --keep: path -> its group in the list as it is (a quicker refill that only adds)
notes = {}  # with --keep: path -> the line "#   ..." above it (what it still lacks), written back above it
if '--keep' in sys.argv:
    group = note = None
    for line in text[text.index(FAILING) + len(FAILING):].splitlines():
        group = next((k for k, v in REASONS.items() if line == v), group)
        if line.startswith('#   '):
            note = line
        elif line.strip() and not line.startswith('#'):
            kept[line.strip()] = group
            failed[line.strip()] = (0, [])
            if note:
                notes[line.strip()] = note
            note = None


def write(groups=None):
    with open(listing, 'w') as f:
        f.write(HEADER + '\n' + DUPLICATES + duplicates + FAILING)
        if groups is None:
            f.write(''.join(p + '\n' for p in sorted(failed)))
            return
        for key in ('resources', 'names', 'follows'):
            if groups[key]:
                f.write('\n' + REASONS[key] + '\n' + ''.join(notes.get(p, '') + '\n' * (p in notes) + p + '\n'
                                                            for p in sorted(groups[key])))


for n in range(1, 60):
    write()
    log = os.path.join(logs, f'round-{n}.log')
    rc = subprocess.call('rm -rf target/classes/app target/classes/de target/classes/eos target/classes/com/siemens '
                         f'&& mvn -o -B compile > {log} 2>&1', shell=True)
    lines = open(log, errors='replace').read().split('\n')
    new = collections.defaultdict(list)
    for i, line in enumerate(lines):
        m = error.match(line)
        if m and os.path.exists(os.path.join(src, m.group(1))) and m.group(1) not in fixed:
            new[m.group(1)].append(' '.join([line] + lines[i + 1:i + 3]))
    print(f'round {n}: {len(new)} more files fail', flush=True)
    for path, messages in new.items():
        failed[path] = (n, messages)
    if rc == 0 or not new:
        break

# the first round that fails a kind of file is where its own errors show; later rounds follow from exclusions
first = {}
for path, (n, _) in failed.items():
    if path in kept:
        continue
    kind = path.rsplit('.', 1)[-1]
    first.setdefault(kind, collections.Counter())[n] += 1
groups = collections.defaultdict(list)
for path, (n, messages) in failed.items():
    if path in kept:
        groups[kept[path] or 'follows'].append(path)
    elif any(resource.search(m) for m in messages):
        groups['resources'].append(path)
    elif n == first[path.rsplit('.', 1)[-1]].most_common(1)[0][0]:
        groups['names'].append(path)
    else:
        groups['follows'].append(path)
write(groups)
print('green' if rc == 0 else f'stopped: see {log}', '-', sum(map(len, groups.values())), 'files kept out besides the duplicates')
