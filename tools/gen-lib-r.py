"""Writes each library's R class with the symbols its R.txt lists (or its res holds) and the final ids."""
import pathlib
import re
import sys

final_txt, out = pathlib.Path(sys.argv[1]), pathlib.Path(sys.argv[2])
final = {}
for line in final_txt.read_text().splitlines():
    kind, typ, name, value = line.split(' ', 3)
    final[(typ, name)] = (kind, value)


def symbols_from_res(res):
    """Names a library without an R.txt declares: file names, values entries, styleables and @+id."""
    found = set()
    for f in res.rglob('*.xml'):
        folder = f.parent.name.split('-')[0]
        text = f.read_text(encoding='utf-8', errors='replace')
        if folder != 'values':
            found.add((folder, f.stem))
        found.update(('id', n) for n in re.findall(r'@\+id/([A-Za-z0-9_]+)', text))
        for tag, name in re.findall(r'<(\w[\w-]*)[^>]*\bname="([^"]+)"', text):
            typ = {'declare-styleable': 'styleable', 'item': None, 'string-array': 'array',
                   'integer-array': 'array', 'enum': None, 'flag': None}.get(tag, tag)
            if typ == 'styleable':
                found.update(k for k in final if k[0] == 'styleable'
                             and (k[1] == name or k[1].startswith(name + '_')))
            elif typ:
                found.add((typ, name.replace('.', '_')))
    return found


for lib in map(pathlib.Path, sys.argv[3:]):
    manifest = lib / 'AndroidManifest.xml'
    if not manifest.exists():
        continue
    m = re.search(r'package="([^"]+)"', manifest.read_text(encoding='utf-8'))
    package = m.group(1) if m else 'com.getcapacitor.android'
    if package.startswith('com.norvera.android.sdk'):
        continue
    rtxt = lib / 'R.txt'
    if rtxt.exists():
        wanted = {tuple(l.split(' ')[1:3]) for l in rtxt.read_text().splitlines() if l.strip()}
    elif (lib / 'res').exists():
        wanted = symbols_from_res(lib / 'res')
    else:
        continue
    types = {}
    for key in sorted(wanted):
        if key in final:
            types.setdefault(key[0], []).append((key[1],) + final[key])
    if not types:
        continue
    body = [f'package {package};', '', 'public final class R {']
    for typ, entries in sorted(types.items()):
        body.append(f'    public static final class {typ} {{')
        for name, kind, value in entries:
            body.append(f'        public static final {kind} {name} = {value};')
        body.append('    }')
    body.append('}')
    target = out.joinpath(*package.split('.'), 'R.java')
    target.parent.mkdir(parents=True, exist_ok=True)
    target.write_text('\n'.join(body) + '\n')
