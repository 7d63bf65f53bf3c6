#!/usr/bin/env python3
"""Stand-in for the app's own backend server, which can't be had here.

Serves the url_* API of the app on loopback from stubs/data.json: checks logins and tokens,
answers the version check, keeps the group marks that the app uploads, and filters the timetable.
JSON in and out; "message" is "success" when a request went well, HTTP 401 for bad credentials
or an unknown token.

    python3 stubs/backend.py [--port 8085] [--newest-version N] [--data stubs/data.json]
"""
import argparse
import datetime
import json
import os
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

from http_reply import send

DAYS = ["ПН", "ВТ", "СР", "ЧТ", "ПТ", "СБ"]


class Backend:
    def __init__(self, data, newest_version):
        self.data = data
        self.newest_version = newest_version
        self.students = {s["login"]: s for s in data["students"]}
        self.tokens = {}
        held = data["server_marks"]
        self.marks = {login: held[login] for login in self.students if login in held}
        self.last_update = {login: held["last_update"] for login in self.marks}

    def user(self, body):
        login = self.tokens.get(body.get("token"))
        if login is None or login not in self.students:
            raise PermissionError()
        return self.students[login]

    def login(self, body):
        student = self.students.get(body.get("login"))
        if student is None or student["password"] != body.get("password"):
            raise PermissionError()
        token = uuid.uuid4().hex
        self.tokens[token] = student["login"]
        return {"user_id": student["user_id"], "name": student["name"], "token": token,
                "group_name": self.data["groups"][student["group"]], "group_site_id": student["group"]}

    def sync(self, body):
        self.user(body)
        return {"need_update": int(body.get("version_code", 0)) < self.newest_version}

    def own_marks(self, body):
        student = self.user(body)
        login = student["login"]
        return {"name": student["name"], "last_update": self.last_update.get(login, ""),
                "subjects": self.marks.get(login, {})}

    def sync_group_marks(self, body):
        group = self.user(body)["group"]
        by_name = {s["name"]: s["login"] for s in self.students.values() if s["group"] == group}
        now = datetime.datetime.now().strftime("%d.%m.%Y %H:%M")
        for name, subjects in json.loads(body["data"]).items():
            login = by_name.get(name)
            if login is None:
                continue
            self.marks[login] = {s["name"]: {p["name"]: p["mark"] for p in s["points"]} for s in subjects}
            self.last_update[login] = now
        return {}

    def group_marks(self, body):
        group = self.user(body)["group"]
        students = {}
        for s in self.students.values():
            points = self.marks.get(s["login"], {}).get(body.get("subject"))
            if s["group"] == group and points is not None:
                students[s["user_id"]] = {s["name"]: points}
        return {"students": students}

    def schedule_pre(self, body):
        self.user(body)
        return {"classrooms": self.data["classrooms"], "teachers": self.data["teachers"],
                "groups": self.data["groups"]}

    def schedule_filter(self, body):
        self.user(body)
        key = {"classrooms": "classroom", "teachers": "teacher", "groups": "group"}[body["filter_type"]]
        schedule = {week: {day: [] for day in DAYS} for week in ("odd", "even")}
        lessons = [l for l in self.data["lessons"] if l[key] == body.get("record_id")]
        for l in sorted(lessons, key=lambda l: l["num"]):
            schedule[l["week"]][l["day"]].append(
                [l["num"], l["subject"], l["subgroup"], l["type"],
                 self.data["teachers"][l["teacher"]], self.data["classrooms"][l["classroom"]]])
        week = datetime.date.today().isocalendar()[1]
        return {"schedule": schedule, "week_data": 1 if week % 2 else 2}


ROUTES = {"/api/login": "login", "/api/sync": "sync", "/api/marks": "own_marks",
          "/api/sync_group_marks": "sync_group_marks", "/api/group_marks": "group_marks",
          "/api/schedule_pre": "schedule_pre", "/api/schedule_filter": "schedule_filter"}


def handler(backend):
    class Handler(BaseHTTPRequestHandler):
        def do_POST(self):
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
            route = ROUTES.get(self.path)
            if route is None:
                return self.reply(404, {"message": "Not found"})
            try:
                reply = getattr(backend, route)(body)
            except PermissionError:
                return self.reply(401, {"message": "Invalid authorization data"})
            except (KeyError, ValueError) as e:
                return self.reply(400, {"message": "Bad request: %s" % e})
            reply["message"] = "success"
            self.reply(200, reply)

        def reply(self, status, obj):
            send(self, status, json.dumps(obj, ensure_ascii=False).encode("utf-8"), "application/json; charset=utf-8")

    return Handler


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8085)
    parser.add_argument("--newest-version", type=int)
    parser.add_argument("--data", default=os.path.join(os.path.dirname(__file__), "data.json"))
    args = parser.parse_args()
    with open(args.data, encoding="utf-8") as f:
        data = json.load(f)
    newest = args.newest_version if args.newest_version is not None else data["newest_version"]
    server = ThreadingHTTPServer(("127.0.0.1", args.port), handler(Backend(data, newest)))
    print("backend stand-in on http://127.0.0.1:%d" % args.port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
