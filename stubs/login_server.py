# Stand-in for the Nova sign-in server on localhost:8321; its console is the phone's SMS inbox.
import json
import random
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

codes = {}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        fields = dict(parse_qsl(url.query))
        action, phone = url.path.strip("/"), fields.get("phone")
        reply = {"code": 0, "msg": "ok"}
        if action == "send_code" and phone:
            codes[phone] = "%06d" % random.randrange(10 ** 6)
            print("SMS to %s: %s" % (phone, codes[phone]), flush=True)
        elif action == "fast_register" or action == "phone_register" and phone in codes and codes[phone] == fields.get("code"):
            name = phone or "nova%06d" % random.randrange(10 ** 6)
            reply["data"] = {"username": name, "avatar": "", "token": "%032x" % random.getrandbits(128)}
        else:
            reply = {"code": 1, "msg": "验证码错误" if action == "phone_register" else "unknown request"}
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(reply, ensure_ascii=False).encode())


server = ThreadingHTTPServer(("localhost", 8321), Handler)
print("Sign-in stand-in on localhost:8321", flush=True)
server.serve_forever()
