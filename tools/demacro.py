"""Inlines <macro> resources (unknown to Debian's aapt2) in an unpacked AAR's res folder."""
import pathlib
import re
import sys

res = pathlib.Path(sys.argv[1])
files = list(res.rglob('*.xml'))
macro = re.compile(r'<macro name="([^"]+)">(.*?)</macro>\s*', re.S)
macros = {}
for f in files:
    text = f.read_text(encoding='utf-8')
    if '<macro' in text:
        macros.update((m.group(1), m.group(2).strip()) for m in macro.finditer(text))
        f.write_text(macro.sub('', text), encoding='utf-8')
ref = re.compile(r'@macro/([A-Za-z0-9_.]+)')
for _ in range(5):
    for k, v in macros.items():
        macros[k] = ref.sub(lambda m: macros[m.group(1)], v)
for f in files:
    text = f.read_text(encoding='utf-8')
    if '@macro/' in text:
        f.write_text(ref.sub(lambda m: macros[m.group(1)], text), encoding='utf-8')
