#!/usr/bin/env python3
"""Local stand-in for every server the app talks to (Python 3.11, standard library only).

It stands in for:
  - the NorveRa v2 REST API that the SDK stand-in calls (catalogs, offers, stores, dealers, dealerfront,
    push payloads, shopping lists and shares) at the SDK base URL http://127.0.0.1:<port>/;
  - the app's own v4 RPC API (Retrofit APIService and the Volley requests of EnvironmentV4) at
    POST /v4/rpc/<name>, on the same base and on https://api.example, staging-api.example, edge-api.example;
  - the event tracker's upload endpoint (https://events.example/sync and its staging host);
  - Google's geocoding API, reverse (latlng=) and forward (address=) (https://maps.googleapis.com/maps/api/geocode/json);
  - an image CDN (GET /images/<name>.png?w=&h=&c=<hex colour>, a generated solid-colour PNG).
The https hosts are reached through this same port used as an HTTPS proxy: CONNECT host:443, then TLS
with a certificate made here by openssl and trusted through DIR/truststore.p12 (keytool, "changeit").

Every answer is computed from the request, data.json (next to this file) and the state kept in memory
while it runs (accounts, sessions, favourites, offer agents, devices, shopping lists, items, shares).

Usage: python3 stubs/server/server.py [--port N] [--state DIR]   (defaults 8765, target/stub-server)
"""

import argparse
import hashlib
import json
import math
import os
import re
import secrets
import ssl
import struct
import subprocess
import sys
import threading
import zlib
from datetime import datetime, timedelta, timezone
from functools import lru_cache
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
APP_HOSTS = ["api.example", "staging-api.example", "edge-api.example"]
EVENTS_HOSTS = ["events.example", "staging-events.example"]
MAPS_HOST = "maps.googleapis.com"
TLS_HOSTS = APP_HOSTS + EVENTS_HOSTS + [MAPS_HOST]
DEFAULT_LIMIT = 24
BASE = "http://127.0.0.1:8765"  # set in main() to the real port; image URLs in data.json use {base}

# unit symbol -> (SI symbol, factor to SI); the app's unit names are accepted as aliases
UNITS = {"g": ("kg", 0.001), "kg": ("kg", 1.0), "mg": ("kg", 0.000001), "lb": ("kg", 0.45359237),
         "oz": ("kg", 0.028349523125), "ml": ("l", 0.001), "cl": ("l", 0.01), "dl": ("l", 0.1),
         "l": ("l", 1.0), "fl oz": ("l", 0.0284130625), "pt": ("l", 0.56826125), "pcs": ("pcs", 1.0)}
UNIT_ALIASES = {"gram": "g", "kilogram": "kg", "milligram": "mg", "pound": "lb", "ounce": "oz",
                "milliliter": "ml", "centiliter": "cl", "deciliter": "dl", "liter": "l", "litre": "l",
                "imperialfluidounce": "fl oz", "imperial_fluid_ounce": "fl oz", "imperialpint": "pt",
                "imperial_pint": "pt", "imp_fl_oz": "fl oz", "imp_pt": "pt",
                "piece": "pcs", "pieces": "pcs", "pc": "pcs", "stk": "pcs"}


class ApiError(Exception):
    """An error answer: HTTP status + {"code","id","name","message","details"} (v2 and v4 readers)."""
    CODES = {"AUTH_TOKEN_NO_PERSON_INCLUDED": 1101, "AUTH_TOKEN_INVALID": 1102, "AUTH_TOKEN_EXPIRED": 1103,
             "AUTH_TOKEN_PERSON_DOES_NOT_EXIST": 1104, "ACCESS_DENIED": 1105, "INVALID_INPUT": 1440,
             "INVALID_EMAIL": 1441, "INVALID_PASSWORD": 1442, "NOT_FOUND": 1501, "EMAIL_ALREADY_EXISTS": 1530,
             "DUPLICATE_CONTENT": 1531}

    def __init__(self, status, name, message, details=""):
        super().__init__(message)
        self.status, self.name, self.message, self.details = status, name, message, details

    def body(self):
        return {"code": self.CODES.get(self.name, 5000), "id": self.name, "name": self.name,
                "message": self.message, "details": self.details}


# ---------------------------------------------------------------- time, geo, text helpers

def now():
    return datetime.now(timezone.utc).replace(microsecond=0)

def day_start(offset_days=0):
    return now().replace(hour=0, minute=0, second=0) + timedelta(days=offset_days)

def v2date(dt):
    return dt.strftime("%Y-%m-%dT%H:%M:%S+0000") if dt else None

def v4date(dt):
    return dt.strftime("%Y-%m-%dT%H:%M:%SZ") if dt else None

def parse_date(text):
    """RFC 3339 / ISO 8601 / the v2 format -> aware UTC datetime, or None."""
    if not isinstance(text, str) or not text:
        return None
    t = text.strip().replace("Z", "+00:00")
    t = re.sub(r"([+-]\d\d)(\d\d)$", r"\1:\2", t)
    try:
        dt = datetime.fromisoformat(t)
    except ValueError:
        return None
    if dt.tzinfo is None:
        dt = dt.replace(tzinfo=timezone.utc)
    return dt.astimezone(timezone.utc).replace(microsecond=0)

def distance_m(lat1, lng1, lat2, lng2):
    p1, p2 = math.radians(lat1), math.radians(lat2)
    dp, dl = p2 - p1, math.radians(lng2 - lng1)
    a = math.sin(dp / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(dl / 2) ** 2
    return 2 * 6371000 * math.asin(math.sqrt(a))


GEOHASH_ALPHABET = "0123456789bcdefghjkmnpqrstuvwxyz"

def geohash_decode(gh):
    """Centre (lat, lng) of a geohash cell, or None for an empty or invalid hash."""
    if not gh:
        return None
    lat, lng, even = [-90.0, 90.0], [-180.0, 180.0], True
    for ch in gh.lower():
        idx = GEOHASH_ALPHABET.find(ch)
        if idx < 0:
            return None
        for bit in (16, 8, 4, 2, 1):
            rng = lng if even else lat
            mid = (rng[0] + rng[1]) / 2
            if idx & bit:
                rng[0] = mid
            else:
                rng[1] = mid
            even = not even
    return (lat[0] + lat[1]) / 2, (lng[0] + lng[1]) / 2

def matches(query, *texts):
    """Every word of the query occurs (case-insensitively) in one of the texts."""
    hay = " ".join(t or "" for t in texts).lower()
    return all(word in hay for word in query.lower().split())

def img(template, w, h):
    url = template.replace("{base}", BASE)
    return f"{url}{'&' if '?' in url else '?'}w={w}&h={h}"

def ids_param(params, name):
    return [x for x in params.get(name, "").split(",") if x]

def to_float(value):
    try:
        return float(value)
    except (TypeError, ValueError):
        return None


# ---------------------------------------------------------------- generated images and certificates

@lru_cache(maxsize=64)
def png_bytes(width, height, rgb):
    """A solid-colour RGB PNG written by hand: signature, IHDR, one zlib IDAT, IEND."""
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xFFFFFFFF)
    row = b"\x00" + bytes(rgb) * width
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(row * height, 6)) + chunk(b"IEND", b""))

def make_certificates(state_dir):
    """Once per state dir: a CA, a server certificate for TLS_HOSTS signed by it, and a PKCS12 trust store."""
    os.makedirs(state_dir, exist_ok=True)
    f = {n: os.path.join(state_dir, n) for n in ("ca.key", "ca.pem", "server.key", "server.csr", "server.pem",
                                                  "server.ext", "truststore.p12")}
    if all(os.path.exists(f[n]) for n in ("ca.pem", "server.key", "server.pem", "truststore.p12")):
        return f

    def run(*cmd):
        result = subprocess.run(cmd, capture_output=True, text=True)
        if result.returncode != 0:
            sys.stderr.write(f"command failed: {' '.join(cmd)}\n{result.stdout}{result.stderr}")
            sys.exit(1)

    run("openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-sha256", "-days", "3650",
        "-keyout", f["ca.key"], "-out", f["ca.pem"], "-subj", "/CN=Stub Server Test CA",
        "-addext", "basicConstraints=critical,CA:TRUE", "-addext", "keyUsage=critical,keyCertSign,cRLSign")
    run("openssl", "req", "-newkey", "rsa:2048", "-nodes", "-sha256", "-keyout", f["server.key"],
        "-out", f["server.csr"], "-subj", "/CN=" + TLS_HOSTS[0])
    with open(f["server.ext"], "w") as ext:
        ext.write("subjectAltName=" + ",".join("DNS:" + h for h in TLS_HOSTS) + "\n"
                  "basicConstraints=CA:FALSE\nkeyUsage=critical,digitalSignature,keyEncipherment\n"
                  "extendedKeyUsage=serverAuth\n")
    run("openssl", "x509", "-req", "-sha256", "-days", "825", "-in", f["server.csr"], "-CA", f["ca.pem"],
        "-CAkey", f["ca.key"], "-CAcreateserial", "-out", f["server.pem"], "-extfile", f["server.ext"])
    if os.path.exists(f["truststore.p12"]):
        os.remove(f["truststore.p12"])
    run("keytool", "-importcert", "-noprompt", "-alias", "stub-server-ca", "-file", f["ca.pem"],
        "-keystore", f["truststore.p12"], "-storetype", "PKCS12", "-storepass", "changeit")
    return f


# ---------------------------------------------------------------- the data file

class Data:
    def __init__(self, path):
        with open(path, encoding="utf-8") as fh:
            raw = json.load(fh)
        self.raw = raw
        self.country = raw["country"]
        self.currency = raw["currency"]
        self.groups = raw["category_groups"]
        self.dealers = {d["id"]: d for d in raw["dealers"]}
        self.stores = {}
        for d in raw["dealers"]:
            for s in d["stores"]:
                s["dealer_id"] = d["id"]
                self.stores[s["id"]] = s
        self.catalogs = {c["id"]: c for c in raw["catalogs"]}
        self.offers = {o["id"]: o for o in raw["offers"]}
        for o in raw["offers"]:
            o["dealer_id"] = self.catalogs[o["catalog_id"]]["dealer_id"]
        self.payloads = {p["id"]: p for p in raw["push_payloads"]}

    def dealer_stores(self, dealer_id):
        return [s for s in self.stores.values() if s["dealer_id"] == dealer_id]

    def catalog_offers(self, catalog_id):
        return [o for o in self.offers.values() if o["catalog_id"] == catalog_id]

    @staticmethod
    def run_dates(catalog):
        return day_start(catalog["run_from_days"]), day_start(catalog["run_till_days"] + 1) - timedelta(seconds=1)

    def offer_dates(self, offer):
        return self.run_dates(self.catalogs[offer["catalog_id"]])

    def dealer_distance(self, dealer_id, lat, lng):
        return min((distance_m(lat, lng, s["latitude"], s["longitude"]) for s in self.dealer_stores(dealer_id)),
                   default=float("inf"))

    def nearest_store(self, dealer_id, lat, lng):
        stores = self.dealer_stores(dealer_id)
        return min(stores, key=lambda s: distance_m(lat, lng, s["latitude"], s["longitude"])) if stores else None


DATA = None  # type: Data


# ---------------------------------------------------------------- state kept while running

class State:
    def __init__(self, data):
        self.lock = threading.RLock()
        self.persons, self.sessions, self.favorites = {}, {}, {}
        self.agents, self.devices, self.lists, self.items = {}, {}, {}, {}
        self.password_resets, self.events_received = [], 0
        for acc in data.raw["accounts"]:
            pid = acc["id"]
            self.persons[pid] = {"id": pid, "name": acc.get("name"), "email": acc["email"],
                                 "password": acc["password"], "is_anonymous": False}
            self.favorites[pid] = list(acc.get("favorites", []))
            self.agents[pid] = {}
            for a in acc.get("offer_agents", []):
                self.agents[pid][a["id"]] = make_agent(a["id"], a, now(), now())
            for sl in acc.get("shopping_lists", []):
                self.lists[sl["id"]] = {"id": sl["id"], "name": sl["name"], "modified": now(), "meta": {},
                                        "share_token": sl.get("share_token") or new_token(),
                                        "members": {pid: "owner"}}
                self.items[sl["id"]] = {}
                previous = None
                for it in sl.get("items", []):
                    self.items[sl["id"]][it["id"]] = {
                        "id": it["id"], "shopping_list_id": sl["id"], "description": it.get("description", ""),
                        "comment": it.get("comment", ""), "count": it.get("count", 1), "tick": it.get("tick", False),
                        "offer_id": it.get("offer_id"), "previous_id": previous, "modified": v2date(now()),
                        "creator": acc["email"], "meta": {}}
                    previous = it["id"]


STATE = None  # type: State

def new_token():
    return secrets.token_urlsafe(16)

def person_email(person):
    return person.get("email") or f"account+{person['id']}@mail.example"


# ---------------------------------------------------------------- v2 JSON shapes

def branding(dealer):
    return {"name": dealer["name"], "website": dealer["website"], "description": dealer["description"],
            "logo": img(dealer["logo"], 200, 200), "color": dealer["color"]}

def dealer_json(dealer):
    return {"id": dealer["id"], "name": dealer["name"], "website": dealer["website"],
            "description": dealer["description"], "logo": img(dealer["logo"], 200, 200), "color": dealer["color"],
            "pageflip": {"logo": img(dealer["logo"], 200, 200), "color": dealer["color"]},
            "country": {"id": DATA.country["id"]}}

def opening_hours(dealer):
    result = []
    for day, hours in dealer["hours"].items():
        if hours != "closed":
            opens, closes = hours.split("-")
            result.append({"day_of_week": day, "opens": opens + ":00", "closes": closes + ":00"})
    today = day_start()
    for special in dealer.get("special_hours", []):
        month, day = (int(x) for x in special["date"].split("-"))
        date = today.replace(month=month, day=day)
        if date < today:
            date = date.replace(year=date.year + 1)
        entry = {"valid_from": v4date(date), "valid_until": v4date(date + timedelta(days=1) - timedelta(seconds=1))}
        if special["hours"] != "closed":
            opens, closes = special["hours"].split("-")
            entry.update({"opens": opens + ":00", "closes": closes + ":00"})
        result.append(entry)
    return result

def store_json(store):
    dealer = DATA.dealers[store["dealer_id"]]
    return {"id": store["id"], "dealer_id": dealer["id"], "dealer_url": dealer["website"], "street": store["street"],
            "city": store["city"], "zip_code": store["zip_code"], "country": {"id": DATA.country["id"]},
            "latitude": store["latitude"], "longitude": store["longitude"], "branding": branding(dealer),
            "opening_hours": opening_hours(dealer)}

def catalog_json(catalog, lat=None, lng=None):
    dealer = DATA.dealers[catalog["dealer_id"]]
    run_from, run_till = DATA.run_dates(catalog)
    store = DATA.nearest_store(dealer["id"], lat, lng) if lat is not None and lng is not None else None
    first_page = catalog["pages"][0]
    result = {"id": catalog["id"], "label": catalog["label"], "dealer_id": dealer["id"], "dealer_url": dealer["website"],
              "store_id": store["id"] if store else None, "run_from": v2date(run_from), "run_till": v2date(run_till),
              "page_count": len(catalog["pages"]), "offer_count": len(DATA.catalog_offers(catalog["id"])),
              "branding": branding(dealer),
              "images": {"thumb": img(first_page, 200, 283), "view": img(first_page, 800, 1131),
                         "zoom": img(first_page, 1600, 2262)},
              "types": catalog["types"],
              "incito_publication_id": catalog["id"] if "incito" in catalog["types"] else None,
              "all_stores": True, "dealer": dealer_json(dealer)}
    if store:
        result["store"] = store_json(store)
    return result

def offer_json(offer):
    dealer = DATA.dealers[offer["dealer_id"]]
    catalog = DATA.catalogs[offer["catalog_id"]]
    run_from, run_till = DATA.run_dates(catalog)
    si_symbol, factor = UNITS[offer["unit"]]
    return {"id": offer["id"], "heading": offer["heading"], "description": offer["description"],
            "catalog_id": catalog["id"], "catalog_page": offer["page"] if "paged" in catalog["types"] else 0,
            "catalog_view_id": "view-" + offer["id"] if "incito" in catalog["types"] else None,
            "dealer_id": dealer["id"], "dealer_url": dealer["website"], "store_id": None,
            "run_from": v2date(run_from), "run_till": v2date(run_till),
            "pricing": {"price": offer["price"], "pre_price": offer["pre_price"], "currency": DATA.currency},
            "quantity": {"unit": {"symbol": offer["unit"], "si": {"symbol": si_symbol, "factor": factor}},
                         "size": {"from": offer["size"][0], "to": offer["size"][1]},
                         "pieces": {"from": offer["pieces"][0], "to": offer["pieces"][1]}},
            "images": {"thumb": img(offer["image"], 150, 150), "view": img(offer["image"], 600, 600),
                       "zoom": img(offer["image"], 1200, 1200)},
            "links": {"webshop": offer.get("webshop")}, "branding": branding(dealer)}

def list_json(lst, pid):
    shares = []
    for member, access in lst["members"].items():
        person = STATE.persons.get(member, {"id": member})
        shares.append({"user": {"id": member, "email": person_email(person), "name": person.get("name") or ""},
                       "accepted": True, "access": access,
                       "accept_url": f"{BASE}/v2/shoppinglists/accept?share_token={lst['share_token']}"})
    return {"id": lst["id"], "name": lst["name"], "modified": v2date(lst["modified"]),
            "access": lst["members"].get(pid, "r"), "share_token": lst["share_token"], "shares": shares,
            "meta": lst["meta"]}


# ---------------------------------------------------------------- v4 JSON shapes

def business_json(dealer):
    logo = {"width": 200, "height": 200, "url": img(dealer["logo"], 200, 200)}
    return {"id": dealer["id"], "name": dealer["name"], "primary_color": "#" + dealer["color"],
            "positive_logotypes": [logo], "negative_logotypes": [logo], "country_code": DATA.country["id"],
            "short_description": dealer["description"], "website_link": dealer["website"]}

def offer_v4_json(offer):
    run_from, run_till = DATA.offer_dates(offer)
    pre = offer["pre_price"]
    return {"id": offer["id"], "name": offer["heading"], "description": offer["description"],
            "images": [{"width": w, "height": w, "url": img(offer["image"], w, w)} for w in (150, 600, 1200)],
            "webshop_link": offer.get("webshop"), "price": offer["price"], "currency_code": DATA.currency,
            "savings": round(pre - offer["price"], 2) if pre else None,
            "piece_count": {"from": offer["pieces"][0], "to": offer["pieces"][1]},
            "unit_symbol": offer["unit"], "unit_size": {"from": offer["size"][0], "to": offer["size"][1]},
            "validity": {"from": v4date(run_from), "to": v4date(run_till)}, "visible_from": v4date(run_from),
            "business": business_json(DATA.dealers[offer["dealer_id"]])}

def person_json(person):
    return {"person": {"id": person["id"], "name": person.get("name"), "email": person.get("email"),
                       "is_anonymous": person["is_anonymous"]}}

def make_agent(agent_id, inp, created, updated):
    """An offer agent from an OfferAgentInput (price_range keys min/max/unit; stored as min/max/per_unit)."""
    price = inp.get("price_range") or {}
    return {"id": agent_id, "created_at": created, "updated_at": updated, "term": inp.get("term") or "",
            "geohash": inp.get("geohash") or "", "country_code": inp.get("country_code") or "",
            "max_radius": inp.get("max_radius"),
            "include_upcoming": True if inp.get("include_upcoming") is None else bool(inp["include_upcoming"]),
            "price_range": {"min": price.get("min"), "max": price.get("max"), "per_unit": price.get("unit")},
            "notifications_paused_until": parse_date(inp.get("notifications_paused_until")),
            "is_push_notifications_enabled": bool(inp.get("is_push_notifications_enabled")),
            "is_email_notifications_enabled": bool(inp.get("is_email_notifications_enabled")),
            "last_viewed_at": parse_date(inp.get("last_viewed_at")) or created,
            "business_ids": list(inp.get("business_ids") or [])}

def agent_json(agent):
    found = search_offers({"term": agent["term"], "max_radius": agent["max_radius"],
                           "business_ids": agent["business_ids"] or None,
                           "include_upcoming": agent["include_upcoming"], "price_range": agent["price_range"]},
                          agent["geohash"])
    newest = max((DATA.offer_dates(o)[0] for o in found), default=None)
    return {"id": agent["id"], "created_at": v4date(agent["created_at"]), "updated_at": v4date(agent["updated_at"]),
            "term": agent["term"], "geohash": agent["geohash"], "country_code": agent["country_code"],
            "max_radius": agent["max_radius"], "include_upcoming": agent["include_upcoming"],
            "price_range": agent["price_range"],
            "notifications_paused_until": v4date(agent["notifications_paused_until"]),
            "is_push_notifications_enabled": agent["is_push_notifications_enabled"],
            "is_email_notifications_enabled": agent["is_email_notifications_enabled"],
            "last_viewed_at": v4date(agent["last_viewed_at"]), "new_results_at": v4date(newest),
            "businesses": [business_json(DATA.dealers[b]) for b in agent["business_ids"] if b in DATA.dealers]}


# ---------------------------------------------------------------- v2 filters, ordering, paging

def location(params):
    lat, lng, radius = to_float(params.get("r_lat")), to_float(params.get("r_lng")), to_float(params.get("r_radius"))
    return (lat, lng, radius) if lat is not None and lng is not None else (None, None, None)

def within_radius(params, dealer_id=None, store=None):
    lat, lng, radius = location(params)
    if lat is None or radius is None:
        return True
    if store is not None:
        return distance_m(lat, lng, store["latitude"], store["longitude"]) <= radius
    return DATA.dealer_distance(dealer_id, lat, lng) <= radius

def order(items, params, keys, default=""):
    """Sort by the comma list in order_by ('-' = descending); unknown fields are ignored."""
    fields = [f.strip() for f in (params.get("order_by") or default).split(",") if f.strip()]
    for field in reversed(fields):
        desc = field.startswith("-")
        key = keys.get(field.lstrip("-"))
        if key:
            items.sort(key=key, reverse=desc)
    return items

def page(items, params):
    offset = max(0, int(to_float(params.get("offset")) or 0))
    limit = int(to_float(params.get("limit")) or DEFAULT_LIMIT)
    return items[offset:offset + max(0, min(limit, 100))]

def distance_key(params, dealer_of):
    lat, lng, _ = location(params)
    return lambda x: DATA.dealer_distance(dealer_of(x), lat, lng) if lat is not None else 0

def current(catalog, include_upcoming=True):
    run_from, run_till = DATA.run_dates(catalog)
    return run_till >= now() and (include_upcoming or run_from <= now())

def type_ok(catalog, params):
    wanted = [t.lower() for t in ids_param(params, "types")]
    return not wanted or any(t in catalog["types"] for t in wanted)

def offer_list(params, offers):
    offers = [o for o in offers if current(DATA.catalogs[o["catalog_id"]]) and within_radius(params, o["dealer_id"])]
    keys = {"popularity": lambda o: o["popularity"], "created": lambda o: DATA.offer_dates(o)[0],
            "distance": distance_key(params, lambda o: o["dealer_id"]), "price": lambda o: o["price"],
            "name": lambda o: o["heading"].lower(), "heading": lambda o: o["heading"].lower(),
            "dealer": lambda o: DATA.dealers[o["dealer_id"]]["name"].lower(),
            "savings": lambda o: (o["pre_price"] or o["price"]) - o["price"],
            "valid_date": lambda o: DATA.offer_dates(o)[1], "page": lambda o: o["page"]}
    return [offer_json(o) for o in page(order(offers, params, keys), params)]

def catalog_list(params, catalogs):
    lat, lng, _ = location(params)
    catalogs = [c for c in catalogs if current(c) and type_ok(c, params) and within_radius(params, c["dealer_id"])]
    keys = {"publication_date": lambda c: DATA.run_dates(c)[0], "created": lambda c: DATA.run_dates(c)[0],
            "expiration_date": lambda c: DATA.run_dates(c)[1], "distance": distance_key(params, lambda c: c["dealer_id"]),
            "name": lambda c: c["label"].lower(), "dealer": lambda c: DATA.dealers[c["dealer_id"]]["name"].lower(),
            "popularity": lambda c: sum(o["popularity"] for o in DATA.catalog_offers(c["id"]))}
    return [catalog_json(c, lat, lng) for c in page(order(catalogs, params, keys), params)]

def store_list(params, stores):
    lat, lng, _ = location(params)
    stores = [s for s in stores if within_radius(params, store=s)]
    keys = {"distance": lambda s: distance_m(lat, lng, s["latitude"], s["longitude"]) if lat is not None else 0,
            "dealer": lambda s: DATA.dealers[s["dealer_id"]]["name"].lower(), "city": lambda s: s["city"].lower()}
    return [store_json(s) for s in page(order(stores, params, keys), params)]

def dealer_list(params, dealers):
    code = params.get("country_code", "").upper()
    dealers = [d for d in dealers if (not code or code == DATA.country["id"]) and within_radius(params, d["id"])]
    keys = {"name": lambda d: d["name"].lower(), "distance": distance_key(params, lambda d: d["id"])}
    return [dealer_json(d) for d in page(order(dealers, params, keys, "name"), params)]

def dealerfront(params, dealers, keep_empty):
    lat, lng, _ = location(params)
    categories = set(ids_param(params, "business_category_ids"))
    fronts = []
    for d in dealers:
        if categories and not categories & set(d["business_category_ids"]):
            continue
        if not within_radius(params, d["id"]):
            continue
        catalogs = [c for c in DATA.catalogs.values() if c["dealer_id"] == d["id"]
                    and current(c, include_upcoming=False) and type_ok(c, params)]
        catalogs.sort(key=lambda c: DATA.run_dates(c)[0], reverse=True)
        if catalogs or keep_empty:
            fronts.append((d, catalogs))
    newest = lambda f: max((DATA.run_dates(c)[0] for c in f[1]), default=datetime.min.replace(tzinfo=timezone.utc))
    keys = {"name": lambda f: f[0]["name"].lower(), "publication_date": newest,
            "distance": distance_key(params, lambda f: f[0]["id"])}
    return [{"dealer": dealer_json(d), "catalogs": [catalog_json(c, lat, lng) for c in cs]}
            for d, cs in page(order(fronts, params, keys, "name"), params)]


# ---------------------------------------------------------------- v4 offer search

def unit_price(offer, unit):
    """Price per `unit` (a symbol or the app's unit name), or None when the units don't compare."""
    unit = UNIT_ALIASES.get(str(unit).lower(), str(unit).lower()) if unit else None
    if unit not in UNITS:
        return None
    si, factor = UNITS[offer["unit"]]
    want_si, want_factor = UNITS[unit]
    if si != want_si:
        return None
    amount = offer["size"][0] * factor * max(1, offer["pieces"][0]) / want_factor
    return offer["price"] / amount if amount else None

def search_offers(where, geohash):
    """Offers for a v4 `where` (term, max_radius around geohash, business_ids, publication_ids, upcoming, price)."""
    term = (where.get("term") or "").strip()
    centre = geohash_decode(geohash)
    radius = where.get("max_radius")
    price = where.get("price_range") or {}
    per_unit = price.get("per_unit") or price.get("unit")
    result = []
    for o in DATA.offers.values():
        catalog = DATA.catalogs[o["catalog_id"]]
        dealer = DATA.dealers[o["dealer_id"]]
        if not current(catalog, include_upcoming=where.get("include_upcoming", True) is not False):
            continue
        if term and not matches(term, o["heading"], o["description"], dealer["name"]):
            continue
        if where.get("business_ids") and o["dealer_id"] not in where["business_ids"]:
            continue
        if where.get("publication_ids") and o["catalog_id"] not in where["publication_ids"]:
            continue
        if centre and radius is not None and DATA.dealer_distance(o["dealer_id"], *centre) > radius:
            continue
        value = unit_price(o, per_unit) if per_unit else o["price"]
        if value is None or (price.get("min") is not None and value < price["min"]) \
                or (price.get("max") is not None and value > price["max"]):
            continue
        result.append(o)
    return result

def score(offer, term):
    words = term.lower().split()
    heading = offer["heading"].lower()
    return sum(3 if heading.startswith(w) else 2 if w in heading else 1 for w in words) * 1000 + offer["popularity"]


# ---------------------------------------------------------------- route handlers (v2)

class Req:
    def __init__(self, method, path, params, body, headers):
        self.method, self.path, self.params, self.body, self.headers = method, path, params, body, headers
        self.match = None

    def person(self):
        token = self.headers.get("X-Token")
        if not token:
            raise ApiError(401, "AUTH_TOKEN_NO_PERSON_INCLUDED", "This request needs an X-Token of a person.")
        pid = STATE.sessions.get(token)
        if pid is None:
            raise ApiError(401, "AUTH_TOKEN_INVALID", "The X-Token is not a valid session.")
        if pid not in STATE.persons:
            raise ApiError(401, "AUTH_TOKEN_PERSON_DOES_NOT_EXIST", "The person of this X-Token was deleted.")
        return STATE.persons[pid]

    def arg(self, i):
        return self.match.group(i)

def not_found(kind, key):
    return ApiError(404, "NOT_FOUND", f"{kind} not found.", f"No {kind.lower()} with id '{key}'.")

def get_or_404(table, key, kind):
    if key not in table:
        raise not_found(kind, key)
    return table[key]

def keep_ids(items, params, name, key, to_keys=set):
    """The items whose key is in the comma list `name` (mapped through to_keys), when that parameter is given."""
    if name not in params:
        return list(items)
    wanted = to_keys(ids_param(params, name))
    return [x for x in items if key(x) in wanted]

def store_dealers(store_ids):
    return {DATA.stores[s]["dealer_id"] for s in store_ids if s in DATA.stores}

def r_offers(req):
    p = req.params
    offers = keep_ids(DATA.offers.values(), p, "dealer_ids", lambda o: o["dealer_id"])
    offers = keep_ids(offers, p, "store_ids", lambda o: o["dealer_id"], store_dealers)
    return offer_list(p, keep_ids(offers, p, "catalog_ids", lambda o: o["catalog_id"]))

def r_offers_search(req):
    query = req.params.get("query", "").strip()
    found = [o for o in DATA.offers.values() if query and matches(query, o["heading"], o["description"],
                                                                  DATA.dealers[o["dealer_id"]]["name"])]
    if "order_by" not in req.params:
        found.sort(key=lambda o: score(o, query), reverse=True)
    return offer_list(req.params, found)

def r_offers_suggest(req):
    base = get_or_404(DATA.offers, req.params.get("offer_id", ""), "Offer")
    others = [o for o in DATA.offers.values() if o["id"] != base["id"]]
    others.sort(key=lambda o: (o["category"] != base["category"], o["dealer_id"] != base["dealer_id"],
                               -o["popularity"]))
    return offer_list(req.params, [o for o in others if o["category"] == base["category"]
                                   or o["dealer_id"] == base["dealer_id"]])

def r_offer(req):
    return offer_json(get_or_404(DATA.offers, req.arg(1), "Offer"))

def r_catalogs(req):
    p = req.params
    catalogs = keep_ids(DATA.catalogs.values(), p, "dealer_ids", lambda c: c["dealer_id"])
    catalogs = keep_ids(catalogs, p, "store_ids", lambda c: c["dealer_id"], store_dealers)
    return catalog_list(p, keep_ids(catalogs, p, "catalog_ids", lambda c: c["id"]))

def r_catalogs_search(req):
    query = req.params.get("query", "").strip()
    found = [c for c in DATA.catalogs.values() if query and (
        matches(query, c["label"], DATA.dealers[c["dealer_id"]]["name"])
        or any(matches(query, o["heading"], o["description"]) for o in DATA.catalog_offers(c["id"])))]
    return catalog_list(req.params, found)

def r_catalogs_suggest(req):
    base = get_or_404(DATA.catalogs, req.params.get("catalog_id", ""), "Catalog")
    categories = set(DATA.dealers[base["dealer_id"]]["business_category_ids"])
    others = [c for c in DATA.catalogs.values() if c["id"] != base["id"]]
    others.sort(key=lambda c: (not categories & set(DATA.dealers[c["dealer_id"]]["business_category_ids"]),
                               c["dealer_id"] == base["dealer_id"]))
    return catalog_list(req.params, others)

def r_catalog(req):
    catalog = get_or_404(DATA.catalogs, req.arg(1), "Catalog")
    return catalog_json(catalog, *location(req.params)[:2])

def r_catalog_pages(req):
    catalog = get_or_404(DATA.catalogs, req.arg(1), "Catalog")
    return [{"thumb": img(p, 200, 283), "view": img(p, 800, 1131), "zoom": img(p, 1600, 2262)} for p in catalog["pages"]]

def r_catalog_hotspots(req):
    catalog = get_or_404(DATA.catalogs, req.arg(1), "Catalog")
    result = []
    for number in range(1, len(catalog["pages"]) + 1):
        on_page = [o for o in DATA.catalog_offers(catalog["id"]) if o["page"] == number]
        band = 0.8 / max(1, len(on_page))
        for i, o in enumerate(on_page):   # one horizontal band per offer, top to bottom
            result.append({"page": number, "x1": 0.05, "y1": round(0.1 + i * band, 4), "x2": 0.95,
                           "y2": round(0.1 + (i + 1) * band - 0.02, 4), "offer": offer_json(o)})
    return result

def r_stores(req):
    p = req.params
    stores = keep_ids(DATA.stores.values(), p, "dealer_ids", lambda s: s["dealer_id"])
    if "offer_id" in p:
        offer = get_or_404(DATA.offers, p["offer_id"], "Offer")
        stores = [s for s in stores if s["dealer_id"] == offer["dealer_id"]]
    return store_list(p, keep_ids(stores, p, "catalog_ids", lambda s: s["dealer_id"],
                                  lambda ids: {DATA.catalogs[c]["dealer_id"] for c in ids if c in DATA.catalogs}))

def r_stores_search(req):
    query = req.params.get("query", "").strip()
    return store_list(req.params, [s for s in DATA.stores.values() if query and matches(
        query, DATA.dealers[s["dealer_id"]]["name"], s["street"], s["zip_code"], s["city"])])

def r_store(req):
    return store_json(get_or_404(DATA.stores, req.arg(1), "Store"))

def r_dealers(req):
    p = req.params
    dealers = keep_ids(DATA.dealers.values(), p, "dealer_ids", lambda d: d["id"])
    query = p.get("query", "").strip()
    return dealer_list(p, [d for d in dealers if not query or matches(query, d["name"], d["description"])])

def r_dealers_search(req):
    query = req.params.get("query", "").strip()
    return dealer_list(req.params, [d for d in DATA.dealers.values() if query and matches(query, d["name"],
                                                                                          d["description"])])

def r_dealers_suggest(req):
    favorites = []
    if req.headers.get("X-Token") in STATE.sessions:
        favorites = STATE.favorites.get(STATE.sessions[req.headers["X-Token"]], [])
    params = dict(req.params)
    params.setdefault("order_by", "distance,name" if location(params)[0] is not None else "name")
    return dealer_list(params, [d for d in DATA.dealers.values() if d["id"] not in favorites])

def r_dealer(req):
    return dealer_json(get_or_404(DATA.dealers, req.arg(1), "Dealer"))

def r_dealerfront(req):
    return dealerfront(req.params, list(DATA.dealers.values()), keep_empty=False)

def r_dealerfront_favorites(req):
    if not req.headers.get("X-Token"):   # no person yet (anonymous, never saved a favourite): none
        return []
    person = req.person()
    ids = STATE.favorites.get(person["id"], [])
    return dealerfront(req.params, [DATA.dealers[i] for i in ids if i in DATA.dealers], keep_empty=True)

def r_payload(req):
    payload = get_or_404(DATA.payloads, req.arg(1), "Payload")
    return {"payload": {"catalogs": [catalog_json(DATA.catalogs[c]) for c in payload["catalog_ids"]],
                        "dealer": dealer_json(DATA.dealers[payload["dealer_id"]])}}

def r_shoppinglist_offers(req):
    return [offer_json(DATA.offers[i]) for i in ids_param(req.params, "offer_ids") if i in DATA.offers]

def member_list(req, lid, write=False):
    person = req.person()
    lst = STATE.lists.get(lid)
    if lst is None or person["id"] not in lst["members"]:
        raise not_found("Shopping list", lid)
    if write and lst["members"][person["id"]] == "r":
        raise ApiError(403, "ACCESS_DENIED", "This list is shared read-only with you.")
    return person, lst

def r_lists(req):
    person = req.person()
    with STATE.lock:
        return [list_json(l, person["id"]) for l in STATE.lists.values() if person["id"] in l["members"]]

def r_list_get(req):
    with STATE.lock:
        person, lst = member_list(req, req.arg(2))
        return list_json(lst, person["id"])

def r_list_put(req):
    lid = req.arg(2)
    with STATE.lock:
        person = req.person()
        if lid not in STATE.lists:
            STATE.lists[lid] = {"id": lid, "name": "", "modified": now(), "meta": {}, "share_token": new_token(),
                                "members": {person["id"]: "owner"}}
            STATE.items[lid] = {}
        person, lst = member_list(req, lid, write=True)
        lst["name"] = req.body.get("name", lst["name"]) or ""
        lst["meta"] = req.body.get("meta") or lst["meta"]
        lst["modified"] = parse_date(req.body.get("modified")) or now()
        return list_json(lst, person["id"])

def r_list_delete(req):
    with STATE.lock:
        person, lst = member_list(req, req.arg(2))
        answer = list_json(lst, person["id"])
        if lst["members"][person["id"]] == "owner":
            del STATE.lists[lst["id"]]
            STATE.items.pop(lst["id"], None)
        else:
            del lst["members"][person["id"]]
        return answer

def r_items(req):
    with STATE.lock:
        member_list(req, req.arg(2))
        return list(STATE.items[req.arg(2)].values())

def r_item_put(req):
    lid, iid = req.arg(2), req.arg(3)
    with STATE.lock:
        person, lst = member_list(req, lid, write=True)
        old = STATE.items[lid].get(iid, {})
        b = req.body
        item = {"id": iid, "shopping_list_id": lid,
                "description": b.get("description", old.get("description", "")),
                "comment": b.get("comment", old.get("comment", "")), "count": b.get("count", old.get("count", 1)),
                "tick": bool(b.get("tick", old.get("tick", False))), "offer_id": b.get("offer_id", old.get("offer_id")),
                "previous_id": b.get("previous_id", old.get("previous_id")),
                "modified": v2date(parse_date(b.get("modified")) or now()),
                "creator": b.get("creator") or old.get("creator") or person_email(person),
                "meta": b.get("meta") or old.get("meta") or {}}
        STATE.items[lid][iid] = item
        lst["modified"] = max(lst["modified"], parse_date(item["modified"]))
        return item

def r_item_delete(req):
    lid, iid = req.arg(2), req.arg(3)
    with STATE.lock:
        member_list(req, lid, write=True)
        if iid not in STATE.items[lid]:
            raise not_found("Item", iid)
        return STATE.items[lid].pop(iid)

def r_accept(req):
    token = req.body.get("share_token") or ""
    with STATE.lock:
        person = req.person()
        lst = next((l for l in STATE.lists.values() if l["share_token"] == token), None)
        if not token or lst is None:
            raise ApiError(404, "NOT_FOUND", "No shopping list has this share token.", token)
        if person["id"] in lst["members"]:
            raise ApiError(409, "DUPLICATE_CONTENT", "You are already a member of this shopping list.", lst["id"])
        lst["members"][person["id"]] = "rw"
        lst["modified"] = now()
        return list_json(lst, person["id"])

def r_reset_share_token(req):
    with STATE.lock:
        person, lst = member_list(req, req.arg(2))
        if lst["members"][person["id"]] != "owner":
            raise ApiError(403, "ACCESS_DENIED", "Only the owner can reset the share token.")
        lst["share_token"] = new_token()
        lst["modified"] = now()
        return list_json(lst, person["id"])

def r_sync(req):
    events = req.body.get("events")
    if not isinstance(events, list):
        raise ApiError(400, "INVALID_INPUT", "The body needs an 'events' list.")
    with STATE.lock:
        STATE.events_received += len(events)
    return {"events": [{"id": e.get("id") if isinstance(e, dict) else None,
                        "status": "ack" if isinstance(e, dict) and e.get("id") else "validation_error"}
                       for e in events]}


# ---------------------------------------------------------------- Google reverse geocoding

def r_geocode(req):
    p = req.params
    if not p.get("key"):
        return {"status": "REQUEST_DENIED", "error_message": "You must use an API key to authenticate each request.",
                "results": []}
    places = list(DATA.stores.values()) + DATA.raw["addresses"]
    danish = req.headers.get("Accept-Language", "").lower().startswith("da")
    if "address" in p:
        # Forward lookup: every place whose street, zip code and city hold all the words asked for.
        found = [s for s in places if matches(p["address"], s["street"], s["zip_code"], s["city"])]
        results = [geocode_result(s, False, danish) for s in sorted(found, key=lambda s: s["street"])]
        return {"status": "OK" if results else "ZERO_RESULTS", "results": results}
    parts = [to_float(x) for x in p.get("latlng", "").split(",")]
    if len(parts) != 2 or None in parts or abs(parts[0]) > 90 or abs(parts[1]) > 180:
        return {"status": "INVALID_REQUEST", "error_message": "Invalid request. Invalid 'latlng' parameter.",
                "results": []}
    lat, lng = parts
    place = min(places, key=lambda s: distance_m(lat, lng, s["latitude"], s["longitude"]))
    if distance_m(lat, lng, place["latitude"], place["longitude"]) > 5000:
        return {"status": "ZERO_RESULTS", "results": []}
    only_route = "route" in p.get("result_type", "").split("|")
    return {"status": "OK", "results": [geocode_result(place, only_route, danish)]}

def geocode_result(place, only_route, danish):
    country = DATA.country["name"] if danish else DATA.country["name_en"]
    m = re.match(r"^(.*?)\s+(\d+\S*)$", place["street"])
    route, number = (m.group(1), m.group(2)) if m else (place["street"], "")
    components = [] if only_route or not number else [
        {"long_name": number, "short_name": number, "types": ["street_number"]}]
    components += [{"long_name": route, "short_name": route, "types": ["route"]},
                   {"long_name": place["city"], "short_name": place["city"], "types": ["locality", "political"]},
                   {"long_name": country, "short_name": DATA.country["id"], "types": ["country", "political"]},
                   {"long_name": place["zip_code"], "short_name": place["zip_code"], "types": ["postal_code"]}]
    street = route if only_route else place["street"]
    return {
        "formatted_address": f"{street}, {place['zip_code']} {place['city']}, {country}",
        "address_components": components,
        "geometry": {"location": {"lat": place["latitude"], "lng": place["longitude"]}},
        "types": ["route"] if only_route else ["street_address"]}


# ---------------------------------------------------------------- v4 RPC

def rpc_log_me_in(req):
    email, password = (req.body.get("email") or "").strip(), req.body.get("password") or ""
    if not email or not password:
        raise ApiError(400, "INVALID_INPUT", "Both email and password are needed.")
    with STATE.lock:
        person = next((p for p in STATE.persons.values() if (p.get("email") or "").lower() == email.lower()), None)
        if person is None:
            raise ApiError(404, "NOT_FOUND", "No account has this email.", email)
        if person.get("password") != password:
            raise ApiError(401, "INVALID_PASSWORD", "The password is wrong.")
        token = new_token()
        STATE.sessions[token] = person["id"]
        return person_json(person), {"X-Token": token}

def rpc_log_me_out(req):
    with STATE.lock:
        STATE.sessions.pop(req.headers.get("X-Token", ""), None)
    return {}

def check_email(email, exclude_pid=None):
    if not re.match(r"^[^@\s]+@[^@\s]+\.[^@\s]+$", email or ""):
        raise ApiError(400, "INVALID_EMAIL", "This is not a valid email address.", email or "")
    if any((p.get("email") or "").lower() == email.lower() and p["id"] != exclude_pid for p in STATE.persons.values()):
        raise ApiError(409, "EMAIL_ALREADY_EXISTS", "An account with this email already exists.", email)

def check_password(password):
    if not isinstance(password, str) or len(password) < 6:
        raise ApiError(400, "INVALID_PASSWORD", "The password needs at least 6 characters.")

def rpc_create_me(req):
    creds = req.body.get("emailAndPassword")
    with STATE.lock:
        person = {"id": "person-" + secrets.token_hex(6), "name": None, "email": None, "password": None,
                  "is_anonymous": True}
        if creds:
            check_email(creds.get("email"))
            check_password(creds.get("password"))
            person.update(email=creds["email"], password=creds["password"], is_anonymous=False)
        STATE.persons[person["id"]] = person
        STATE.favorites[person["id"]], STATE.agents[person["id"]] = [], {}
        token = new_token()
        STATE.sessions[token] = person["id"]
        return person_json(person), {"X-Token": token}

def rpc_get_me(req):
    return person_json(req.person())

def rpc_update_me(req):
    b = req.body
    with STATE.lock:
        person = req.person()
        changes = {}
        if b.get("name") is not None:
            if not b["name"].strip():
                raise ApiError(400, "INVALID_INPUT", "The name may not be empty.")
            changes["name"] = b["name"].strip()
        if b.get("email") is not None:
            check_email(b["email"], person["id"])
            changes["email"] = b["email"]
        if b.get("password") is not None:
            pw = b["password"]
            if person.get("password") and pw.get("old") != person["password"]:
                raise ApiError(401, "INVALID_PASSWORD", "The old password is wrong.")
            check_password(pw.get("new"))
            changes["password"] = pw["new"]
        person.update(changes)
        if person.get("email") and person.get("password"):
            person["is_anonymous"] = False
        return person_json(person)

def rpc_delete_me(req):
    with STATE.lock:
        person = req.person()
        if req.body.get("id") not in (None, person["id"]):
            raise ApiError(400, "INVALID_INPUT", "This id is not the id of the signed-in person.", req.body["id"])
        if person.get("password") and req.body.get("password") != person["password"]:
            raise ApiError(401, "INVALID_PASSWORD", "The password is wrong.")
        pid = person["id"]
        del STATE.persons[pid]
        for table in (STATE.favorites, STATE.agents, STATE.devices):
            table.pop(pid, None)
        for token in [t for t, p in STATE.sessions.items() if p == pid]:
            del STATE.sessions[token]
        for lid, lst in list(STATE.lists.items()):
            if lst["members"].get(pid) == "owner":
                del STATE.lists[lid]
                STATE.items.pop(lid, None)
            else:
                lst["members"].pop(pid, None)
    return {}

def rpc_request_replace_my_password(req):
    email = req.body.get("email") or ""
    if not re.match(r"^[^@\s]+@[^@\s]+\.[^@\s]+$", email):
        raise ApiError(400, "INVALID_EMAIL", "This is not a valid email address.", email)
    with STATE.lock:
        if any((p.get("email") or "").lower() == email.lower() for p in STATE.persons.values()):
            STATE.password_resets.append(email)   # a mail would go out here
    return {}

def agent_input(inp):
    if not isinstance(inp, dict) or not isinstance(inp.get("business_ids"), list) \
            or not isinstance(inp.get("price_range"), dict):
        raise ApiError(400, "INVALID_INPUT", "An offer agent needs business_ids and price_range.")
    unknown = [b for b in inp["business_ids"] if b not in DATA.dealers]
    if unknown:
        raise ApiError(400, "INVALID_INPUT", "Unknown business ids.", ",".join(unknown))
    return inp

def rpc_create_my_offer_agent(req):
    inp = agent_input(req.body)
    with STATE.lock:
        person = req.person()
        agent = make_agent("agent-" + secrets.token_hex(6), inp, now(), now())
        STATE.agents.setdefault(person["id"], {})[agent["id"]] = agent
        return {"offer_agent": agent_json(agent)}

def rpc_get_my_offer_agents(req):
    with STATE.lock:
        person = req.person()
        return {"offer_agents": [agent_json(a) for a in STATE.agents.get(person["id"], {}).values()]}

def rpc_update_my_offer_agent(req):
    inp = agent_input(req.body.get("data"))
    with STATE.lock:
        person = req.person()
        agents = STATE.agents.setdefault(person["id"], {})
        old = get_or_404(agents, req.body.get("id") or "", "Offer agent")
        agents[old["id"]] = make_agent(old["id"], inp, old["created_at"], now())
        return {"offer_agent": agent_json(agents[old["id"]])}

def rpc_delete_my_offer_agent(req):
    with STATE.lock:
        person = req.person()
        agents = STATE.agents.setdefault(person["id"], {})
        get_or_404(agents, req.body.get("id") or "", "Offer agent")
        del agents[req.body["id"]]
    return {}

def rpc_get_typeahead_suggestions(req):
    query = (req.body.get("query") or "").strip()
    types = req.body.get("types") or ["search_query"]
    suggestions = []
    if query:
        q = query.lower()
        for kind in types:
            if kind == "search_query":
                for d in DATA.dealers.values():
                    if d["name"].lower().startswith(q) or f" {q}" in d["name"].lower():
                        logo = {"assets": [{"width": w, "height": w, "url": img(d["logo"], w, w)} for w in (64, 128)]}
                        suggestions.append({"type": kind, "title": d["name"], "subtitle": d["description"],
                                            "positive_image": logo, "negative_image": logo})
            for word in DATA.raw["typeahead"]:
                if word.startswith(q):
                    title = query + word[len(query):] if req.body.get("match_query_case") else word
                    suggestions.append({"type": kind, "title": title, "subtitle": None,
                                        "positive_image": None, "negative_image": None})
    return {"suggestions": suggestions[:10]}

def rpc_get_business_category_groups(req):
    centre = geohash_decode(req.body.get("geohash"))
    radius = req.body.get("max_radius")
    code = (req.body.get("country_code") or DATA.country["id"]).upper()
    present = set()
    for d in DATA.dealers.values():
        if code == DATA.country["id"] and (not centre or radius is None
                                           or DATA.dealer_distance(d["id"], *centre) <= radius):
            present.update(d["business_category_ids"])
    return {"business_category_groups": [g for g in DATA.groups if present & set(g["business_category_ids"])]}

def rpc_get_offers(req):
    where = req.body.get("where") or {}
    page_in = req.body.get("page") or {}
    found = search_offers(where, req.body.get("geohash"))
    sorts = req.body.get("ordered_by") or ["score_desc"]
    per_unit = (where.get("price_range") or {}).get("per_unit")
    for sort in reversed(sorts):
        if sort == "popularity_desc":
            found.sort(key=lambda o: -o["popularity"])
        elif sort == "unit_price_asc":
            found.sort(key=lambda o: unit_price(o, per_unit or UNITS[o["unit"]][0]) or o["price"])
        else:
            found.sort(key=lambda o: -score(o, where.get("term") or ""))
    start = int(to_float(page_in.get("after_cursor")) or 0)
    size = page_in.get("page_size") or DEFAULT_LIMIT
    chunk = found[start:start + size]
    return {"page_info": {"last_cursor": str(start + len(chunk)), "has_next_page": start + len(chunk) < len(found)},
            "offers": [offer_v4_json(o) for o in chunk]}

def rpc_get_my_favorited_businesses(req):
    with STATE.lock:
        person = req.person()
        return {"businesses": [business_json(DATA.dealers[i]) for i in STATE.favorites.get(person["id"], [])
                               if i in DATA.dealers]}

def rpc_update_my_favorite_businesses(req):
    connect, disconnect = req.body.get("connect") or [], req.body.get("disconnect") or []
    unknown = [b for b in connect if b not in DATA.dealers]
    if unknown:
        raise ApiError(404, "NOT_FOUND", "Unknown business ids.", ",".join(unknown))
    with STATE.lock:
        person = req.person()
        favorites = STATE.favorites.setdefault(person["id"], [])
        favorites[:] = [f for f in favorites if f not in disconnect] + [c for c in connect if c not in favorites]
    return rpc_get_my_favorited_businesses(req)

def rpc_get_location_via_ip(req):
    # the decoder in APIService reads the location object itself; the "location" key also serves
    # EstimatedIPLocationContainer readers
    loc = dict(DATA.raw["ip_location"])
    return dict(loc, location=loc)

def rpc_get_business_for_publication_conversion_rate_surveys(req):
    ids = req.body.get("business_ids")
    if not isinstance(ids, list):
        raise ApiError(400, "INVALID_INPUT", "business_ids is required.")
    known = [DATA.dealers[i] for i in ids if i in DATA.dealers]
    running = [d for d in known if any(c["dealer_id"] == d["id"] and current(c, include_upcoming=False)
                                       for c in DATA.catalogs.values())]
    chosen = (running or known or [None])[0]
    return {"business": business_json(chosen) if chosen else None}

def rpc_update_my_device(req):
    token = req.body.get("push_notification_token")
    if not token:
        raise ApiError(400, "INVALID_INPUT", "push_notification_token is required.")
    with STATE.lock:
        person = req.person()
        STATE.devices.setdefault(person["id"], {})[token] = dict(req.body)
    return {}

def incito_catalog(publication_id):
    catalog = DATA.catalogs.get(publication_id or "")
    if catalog is None or "incito" not in catalog["types"]:
        raise ApiError(404, "NOT_FOUND", "No Incito publication has this id.", publication_id or "")
    return catalog

def rpc_generate_incito_from_publication(req):
    catalog = incito_catalog(req.body.get("id"))
    width = int(min(1600, max(200, (to_float(req.body.get("max_width")) or 400)
                              * (to_float(req.body.get("pixel_ratio")) or 2))))
    offers = DATA.catalog_offers(catalog["id"])
    dealer = DATA.dealers[catalog["dealer_id"]]

    def view(view_id, name, children=(), **extra):
        return dict({"id": view_id, "view_name": name}, **extra, child_views=list(children))

    sections = []
    for number in range(1, len(catalog["pages"]) + 1):
        offer_views = [view("view-" + o["id"], "View", [
            view(f"view-{o['id']}-image", "ImageView", src=img(o["image"], width, width)),
            view(f"view-{o['id']}-title", "TextView", text=o["heading"]),
            view(f"view-{o['id']}-price", "TextView", text=f"{o['price']:.2f}".replace(".", ",") + " kr.")],
            role="offer", title=o["heading"], description=o["description"])
            for o in offers if o["page"] == number]
        sections.append(view(f"section-{catalog['id']}-{number}", "View", offer_views, role="section",
                             title=f"{catalog['label']} {number}"))
    header = view(f"header-{catalog['id']}", "TextView", text=f"{dealer['name']}: {catalog['label']}")
    return {"id": req.body["id"], "root_view": view(f"root-{catalog['id']}", "View", [header] + sections)}

def rpc_get_offer_from_incito_publication_view(req):
    catalog = incito_catalog(req.body.get("publication_id"))
    view_id = req.body.get("view_id") or ""
    offer = DATA.offers.get(view_id[len("view-"):]) if view_id.startswith("view-") else None
    if offer is None or offer["catalog_id"] != catalog["id"]:
        raise ApiError(404, "NOT_FOUND", "No offer behind this view.", view_id)
    return {"offer": offer_v4_json(offer)}

RPC = {name[len("rpc_"):]: fn for name, fn in globals().items() if name.startswith("rpc_")}

def r_rpc(req):
    fn = RPC.get(req.arg(1))
    if fn is None:
        raise ApiError(404, "NOT_FOUND", "Unknown RPC.", req.arg(1))
    return fn(req)


# ---------------------------------------------------------------- routing and HTTP

ID = r"([^/]+)"
LIST = r"/v2/users/([^/]+)/shoppinglists/([^/]+)"
ROUTES = [(m, re.compile("^" + p + "$"), fn) for m, p, fn in [
    ("GET", "/v2/offers", r_offers), ("GET", "/v2/offers/search", r_offers_search),
    ("GET", "/v2/offers/suggest", r_offers_suggest), ("GET", "/v2/offers/" + ID, r_offer),
    ("GET", "/v2/catalogs", r_catalogs), ("GET", "/v2/catalogs/search", r_catalogs_search),
    ("GET", "/v2/catalogs/suggest", r_catalogs_suggest), ("GET", "/v2/catalogs/" + ID, r_catalog),
    ("GET", "/v2/catalogs/" + ID + "/pages", r_catalog_pages),
    ("GET", "/v2/catalogs/" + ID + "/hotspots", r_catalog_hotspots),
    ("GET", "/v2/stores", r_stores), ("GET", "/v2/stores/search", r_stores_search), ("GET", "/v2/stores/" + ID, r_store),
    ("GET", "/v2/dealers", r_dealers), ("GET", "/v2/dealers/search", r_dealers_search),
    ("GET", "/v2/dealers/suggest", r_dealers_suggest), ("GET", "/v2/dealers/" + ID, r_dealer),
    ("GET", "/v2/dealerfront", r_dealerfront), ("GET", "/v2/dealerfront/favorites", r_dealerfront_favorites),
    ("GET", "/v2/push/payloads/" + ID, r_payload), ("GET", "/v2/shoppinglists/offers", r_shoppinglist_offers),
    ("POST", "/v2/shoppinglists/accept", r_accept),
    ("GET", "/v2/users/([^/]+)/shoppinglists", r_lists),
    ("GET", LIST, r_list_get), ("PUT", LIST, r_list_put), ("DELETE", LIST, r_list_delete),
    ("GET", LIST + "/items", r_items), ("PUT", LIST + "/items/" + ID, r_item_put),
    ("DELETE", LIST + "/items/" + ID, r_item_delete), ("POST", LIST + "/reset-share-token", r_reset_share_token),
    ("POST", "/v4/rpc/" + ID, r_rpc), ("POST", "/sync", r_sync), ("GET", "/maps/api/geocode/json", r_geocode)]]
HOST_PATHS = {**{h: ("/sync",) for h in EVENTS_HOSTS}, MAPS_HOST: ("/maps/",)}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "StubServer/1.0"
    timeout = 300
    tunnel_host = None
    tls_socket = None

    def log_message(self, fmt, *args):
        sys.stderr.write(f"[{self.tunnel_host or 'http'}] {fmt % args}\n")

    def do_CONNECT(self):
        host, _, port = self.path.rpartition(":")
        if host.lower() not in TLS_HOSTS or port != "443":
            self.send_json(403, ApiError(403, "ACCESS_DENIED", f"This proxy only serves {', '.join(TLS_HOSTS)}.").body())
            self.close_connection = True
            return
        self.send_response(200, "Connection established")
        self.end_headers()
        self.wfile.flush()
        try:
            self.tls_socket = self.server.tls_context.wrap_socket(self.connection, server_side=True)
        except (ssl.SSLError, OSError) as e:
            self.log_message("TLS handshake with client failed: %s", e)
            self.close_connection = True
            return
        self.connection = self.tls_socket
        self.rfile = self.tls_socket.makefile("rb")
        self.wfile = self.tls_socket.makefile("wb")
        self.tunnel_host = host.lower()
        self.close_connection = False

    def finish(self):
        try:
            super().finish()
        finally:
            if self.tls_socket is not None:
                self.tls_socket.close()

    def do_GET(self):
        self.dispatch(self.command)

    do_POST = do_PUT = do_DELETE = do_GET

    def read_body(self):
        if self.headers.get("Transfer-Encoding", "").lower() == "chunked":
            data = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if size == 0:
                    while self.rfile.readline().strip():
                        pass
                    return data
                data += self.rfile.read(size)
                self.rfile.readline()
        return self.rfile.read(int(self.headers.get("Content-Length") or 0))

    def dispatch(self, method):
        url = urlsplit(self.path.encode("latin-1").decode("utf-8", "replace"))  # raw UTF-8 in the request line
        host = (url.hostname or self.tunnel_host or (self.headers.get("Host") or "").split(":")[0]).lower()
        path = re.sub(r"/+", "/", url.path).rstrip("/") or "/"
        params = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        raw = self.read_body()
        try:
            if method == "GET" and path.startswith("/images/") and path.endswith(".png"):
                return self.send_png(path[len("/images/"):-len(".png")], params)
            try:
                body = json.loads(raw.decode("utf-8")) if raw.strip() else {}
            except ValueError:
                raise ApiError(400, "INVALID_INPUT", "The body is not JSON.")
            if not isinstance(body, dict):
                body = {"_": body}
            if host in HOST_PATHS and not path.startswith(HOST_PATHS[host]):
                raise ApiError(404, "NOT_FOUND", f"{host} does not serve {path}.")
            req = Req(method, path, params, body, self.headers)
            for route_method, pattern, fn in ROUTES:
                req.match = pattern.match(path)
                if req.match and route_method == method:
                    answer = fn(req)
                    payload, headers = answer if isinstance(answer, tuple) else (answer, {})
                    return self.send_json(200, payload, headers)
            raise ApiError(404, "NOT_FOUND", f"No route for {method} {path}.")
        except ApiError as e:
            self.send_json(e.status, e.body())
        except Exception as e:  # a bug here must still answer, as a server error
            self.log_message("error in %s %s: %r", method, path, e)
            self.send_json(500, {"code": 5000, "id": "INTERNAL_ERROR", "name": "INTERNAL_ERROR",
                                 "message": "Internal server error.", "details": repr(e)})

    def send_json(self, status, payload, headers=None):
        data = json.dumps(payload, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        for name, value in (headers or {}).items():
            self.send_header(name, value)
        self.end_headers()
        self.wfile.write(data)

    def send_png(self, name, params):
        w = int(min(4096, max(1, to_float(params.get("w")) or 100)))
        h = int(min(4096, max(1, to_float(params.get("h")) or w)))
        colour = params.get("c", "")
        if not re.fullmatch(r"[0-9a-fA-F]{6}", colour):
            colour = hashlib.md5(name.encode()).hexdigest()[:6]   # a stable colour per image name
        data = png_bytes(w, h, tuple(bytes.fromhex(colour)))
        self.send_response(200)
        self.send_header("Content-Type", "image/png")
        self.send_header("Content-Length", str(len(data)))
        self.send_header("Cache-Control", "max-age=86400")
        self.end_headers()
        self.wfile.write(data)

def main():
    global BASE, DATA, STATE
    parser = argparse.ArgumentParser(description="Local stand-in server for the app's servers.")
    parser.add_argument("--port", type=int, default=8765, help="port for HTTP and the HTTPS proxy (0 = free port)")
    parser.add_argument("--state", default="target/stub-server", help="directory for certificates and trust store")
    args = parser.parse_args()

    files = make_certificates(os.path.abspath(args.state))
    DATA = Data(os.path.join(HERE, "data.json"))
    STATE = State(DATA)

    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.daemon_threads = True
    server.tls_context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    server.tls_context.load_cert_chain(files["server.pem"], files["server.key"])
    port = server.server_address[1]
    BASE = f"http://127.0.0.1:{port}"
    print(f"READY port={port} truststore={files['truststore.p12']}", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
