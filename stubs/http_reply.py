"""Part of the stand-ins in stubs/: writes one HTTP reply for backend.py and brs.py, compressed
with gzip when the client accepts it, as web servers do."""
import gzip


def send(handler, status, data, content_type):
    handler.send_response(status)
    handler.send_header("Content-Type", content_type)
    if "gzip" in handler.headers.get("Accept-Encoding", ""):
        data = gzip.compress(data)
        handler.send_header("Content-Encoding", "gzip")
    handler.send_header("Content-Length", str(len(data)))
    handler.end_headers()
    handler.wfile.write(data)
