"""Part of the stand-ins in stubs/: writes one HTTP reply for backend.py and brs.py."""


def send(handler, status, data, content_type):
    handler.send_response(status)
    handler.send_header("Content-Type", content_type)
    handler.send_header("Content-Length", str(len(data)))
    handler.end_headers()
    handler.wfile.write(data)
