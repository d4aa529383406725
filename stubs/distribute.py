# Stand-in for the distribute dashboard's OAuth2 token endpoint.
import secrets
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        form = parse_qs(self.rfile.read(int(self.headers["Content-Length"])).decode())
        body = b""
        if form.get("client_id"):
            body = b'{"access_token": "%s"}' % secrets.token_hex().encode()
        self.send_response(200 if body else 400)
        self.end_headers()
        self.wfile.write(body)


server = HTTPServer(("127.0.0.1", 8089), Handler)
print("listening", flush=True)
server.serve_forever()
