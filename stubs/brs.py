#!/usr/bin/env python3
"""Stand-in for the university's BRS web site (an Oracle APEX site), which can't be had here.

Renders, from stubs/data.json, the pages that the app reads under /zion/: the login form,
wwv_flow.accept (checks the login and password and opens a session), a group's disciplines, each
discipline's marks with the signed-in student marked, and the group and institute ratings
(no rating links for a group with nothing published yet). A group it doesn't know gets an error.

    python3 stubs/brs.py [--port 8086] [--data stubs/data.json]

The app is pointed at it with the system property brs.base_url=http://127.0.0.1:8086/zion/
"""
import argparse
import html
import json
import os
import secrets
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

from http_reply import send


def page(body):
    return "<html><body>%s</body></html>" % body


def table(cls, rows):
    return '<table class="%s">%s</table>' % (cls, "".join("<tr>%s</tr>" % r for r in rows))


def mark_value(mark):
    try:
        return float(mark.replace(",", "."))
    except ValueError:
        return 0.0


class Site:
    def __init__(self, data):
        self.data = data
        self.students = {s["login"]: s for s in data["students"]}
        self.sessions = {}

    def login_form(self):
        instance = str(secrets.randbelow(10 ** 15))
        self.sessions[instance] = None
        hidden = [("p_instance", instance), ("p_page_submission_id", secrets.token_hex(8)),
                  ("p_page_checksum", secrets.token_hex(8))]
        hidden += [("p_arg_names", "P101_%s" % n) for n in ("USERNAME", "PASSWORD", "LANG", "REMEMBER")]
        hidden += [("p_arg_checksums", secrets.token_hex(4)) for _ in range(2)]
        return page('<form action="wwv_flow.accept" method="post">%s</form>' % "".join(
            '<input type="hidden" name="%s" value="%s">' % field for field in hidden))

    def accept(self, form):
        instance = form.get("p_instance", [""])[0]
        student = self.students.get(form.get("p_t01", [""])[0])
        if instance not in self.sessions or student is None or student["password"] != form.get("p_t02", [""])[0]:
            return None
        self.sessions[instance] = student["login"]
        return page("<p>%s</p>" % html.escape(student["name"]))

    def disciplines(self, session, group):
        rows = ["<th>#</th><th>Дисциплина</th><th>Баллы</th><th></th>"]
        for n, d in enumerate(x for x in self.data["disciplines"] if group in x["groups"]):
            link = "f?p=503:42:%s::NO::P42_DISC_ID,P42_GROUP_ID:%s,%s" % (session, d["id"], group)
            rows.append('<td>%d</td><td>%s</td><td><a href="%s">Баллы</a></td><td></td>'
                        % (n + 1, html.escape(d["name"]), link))
        return page(table("apexir_WORKSHEET_DATA", rows))

    def discipline(self, login, disc_id, group):
        d = next(x for x in self.data["disciplines"] if x["id"] == disc_id)
        info = '<td>Дисциплина</td><td></td><td></td><td><span>%s</span></td><td></td><td><span>%s</span></td>' % (
            html.escape(d["name"]), html.escape(d["type"]))
        rows = ["<th>Студент</th>" + "".join("<th>%s</th>" % html.escape(p) for p in d["points"])]
        for s in self.data["students"]:
            if s["group"] != group:
                continue
            marks = self.data["site_marks"].get(s["login"], {}).get(disc_id, [""] * len(d["points"]))
            rows.append('<td class="%s">%s</td>' % ("tds" if s["login"] == login else "std", html.escape(s["name"]))
                        + "".join("<td>%s</td>" % html.escape(m) for m in marks))
        return page(table("formlayout", [info]) + table("table", rows))

    def rating(self, login, group):
        """Students by the sum of their totals (the third mark from the end), best first."""
        totals = []
        for s in self.data["students"]:
            if group is None or s["group"] == group:
                marks = self.data["site_marks"].get(s["login"], {}).values()
                totals.append((sum(mark_value(m[-3]) for m in marks), s))
        totals.sort(key=lambda t: -t[0])
        rows = []
        for n, (total, s) in enumerate(totals):
            name = html.escape(s["name"])
            if s["login"] == login:
                name = '<font color="red">%s</font>' % name
            rows.append('<td headers="ROWNUM">%d</td><td headers="STUDNAME">%s</td><td headers="STUDRATE">%.1f</td>'
                        '<td headers="GROUP_NAME">%s</td>' % (n + 1, name, total, html.escape(self.data["groups"][s["group"]])))
        return page(table("uReport", ["<td>Рейтинг</td>"]) + table("uReport", rows))

    def get(self, p):
        parts = p.split(":")
        if p == "503:LOGIN_DESKTOP":
            return self.login_form()
        session, values = parts[2], parts[-1].split(",")
        login = self.sessions.get(session)
        if login is None:
            return None
        group = values[-1]
        if group not in self.data["groups"]:
            return None
        if parts[1] == "41":
            return self.disciplines(session, group)
        if parts[1] == "42":
            return self.discipline(login, values[0], group)
        if parts[1] == "43":
            if not any(group in d["groups"] for d in self.data["disciplines"]):
                return page(table("uReport", ["<th>Рейтинги</th>"]))  # nothing published yet
            links = ('<a href="f?p=503:44:%s::NO::P44_GROUP_ID:%s">Рейтинг группы</a> '
                     '<a href="f?p=503:45:%s::NO::P45_GROUP_ID:%s">Рейтинг института</a>' % (session, group, session, group))
            return page(table("uReport", ["<th>Рейтинги</th>", "<td>%s</td>" % links]))
        if parts[1] in ("44", "45"):
            return self.rating(login, group if parts[1] == "44" else None)
        return None


def handler(site):
    class Handler(BaseHTTPRequestHandler):
        def do_GET(self):
            url = urlsplit(self.path)
            p = parse_qs(url.query).get("p", [""])[0]
            self.reply(site.get(p) if url.path == "/zion/f" else None)

        def do_POST(self):
            form = parse_qs(self.rfile.read(int(self.headers.get("Content-Length", 0))).decode("utf-8"))
            self.reply(site.accept(form) if self.path == "/zion/wwv_flow.accept" else None)

        def reply(self, text):
            data = (text or page("<p>Access denied</p>")).encode("utf-8")
            send(self, 200 if text else 403, data, "text/html; charset=utf-8")

    return Handler


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8086)
    parser.add_argument("--data", default=os.path.join(os.path.dirname(__file__), "data.json"))
    args = parser.parse_args()
    with open(args.data, encoding="utf-8") as f:
        site = Site(json.load(f))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), handler(site))
    print("BRS stand-in on http://127.0.0.1:%d/zion/" % args.port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
