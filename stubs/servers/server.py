#!/usr/bin/env python3
"""Stand-in servers for the app's back ends, all in one process on 127.0.0.1.

Each area module beside this file (any *.py but this one) declares
  HTTP = {("host", port): handler}   handler(req) -> (status, content_type, body: bytes | str)
  WS   = {("host", port): handler}   handler(ws) talks over ws.send(text) / ws.recv() -> text | None
where req has .method, .path, .query (dict of lists), .headers, .body (bytes), .json().
Port 443 is served with TLS (stubs/tls). The hosts reach 127.0.0.1 through stubs/hosts.
Run: python3 stubs/servers/server.py   (stops on Ctrl-C or when killed)
"""
import base64
import glob
import hashlib
import importlib.util
import json
import os
import socketserver
import ssl
import struct
import sys
import threading
import urllib.parse
from http.server import BaseHTTPRequestHandler

HERE = os.path.dirname(os.path.abspath(__file__))
HTTP, WS = {}, {}


class Request:
    def __init__(self, handler, body):
        parsed = urllib.parse.urlsplit(handler.path)
        self.method = handler.command
        self.path = urllib.parse.unquote(parsed.path)
        self.query = urllib.parse.parse_qs(parsed.query, keep_blank_values=True)
        self.headers = handler.headers
        self.body = body

    def json(self):
        return json.loads(self.body or b'null')

    def form(self):
        return urllib.parse.parse_qs(self.body.decode(), keep_blank_values=True)


class WebSocket:
    def __init__(self, rfile, wfile):
        self.rfile, self.wfile, self.lock = rfile, wfile, threading.Lock()

    def send(self, text):
        data = text.encode()
        head = bytes([0x81])
        if len(data) < 126:
            head += bytes([len(data)])
        elif len(data) < 65536:
            head += bytes([126]) + struct.pack('>H', len(data))
        else:
            head += bytes([127]) + struct.pack('>Q', len(data))
        with self.lock:
            self.wfile.write(head + data)
            self.wfile.flush()

    def recv(self):
        while True:
            head = self.rfile.read(2)
            if len(head) < 2:
                return None
            opcode, length = head[0] & 0x0f, head[1] & 0x7f
            if length == 126:
                length = struct.unpack('>H', self.rfile.read(2))[0]
            elif length == 127:
                length = struct.unpack('>Q', self.rfile.read(8))[0]
            mask = self.rfile.read(4) if head[1] & 0x80 else b'\0\0\0\0'
            data = bytes(b ^ mask[i % 4] for i, b in enumerate(self.rfile.read(length)))
            if opcode == 8:
                return None
            if opcode == 9:
                with self.lock:
                    self.wfile.write(bytes([0x8a, len(data)]) + data)
                continue
            if opcode in (1, 2, 0):
                return data.decode(errors='replace')


def make_handler(port):
    class Handler(BaseHTTPRequestHandler):
        protocol_version = 'HTTP/1.1'

        def log_message(self, fmt, *args):
            sys.stderr.write('[%s:%d] %s\n' % (self.host(), port, fmt % args))

        def host(self):
            return (self.headers.get('Host') or '').split(':')[0]

        def handle_any(self):
            key = (self.host(), port)
            if self.headers.get('Upgrade', '').lower() == 'websocket' and key in WS:
                accept = base64.b64encode(hashlib.sha1(
                    (self.headers['Sec-WebSocket-Key'] + '258EAFA5-E914-47DA-95CA-C5AB0DC85B11').encode()).digest())
                self.send_response(101)
                self.send_header('Upgrade', 'websocket')
                self.send_header('Connection', 'Upgrade')
                self.send_header('Sec-WebSocket-Accept', accept.decode())
                self.end_headers()
                WS[key](WebSocket(self.rfile, self.wfile))
                self.close_connection = True
                return
            body = self.rfile.read(int(self.headers.get('Content-Length') or 0))
            handler = HTTP.get(key)
            if handler is None:
                status, ctype, out = 404, 'text/plain', 'no stand-in for %s:%d' % key
            else:
                try:
                    status, ctype, out = handler(Request(self, body))
                except Exception as e:  # a stand-in's fault answers 500, as a server would
                    status, ctype, out = 500, 'text/plain', repr(e)
            out = out.encode() if isinstance(out, str) else out
            self.send_response(status)
            self.send_header('Content-Type', ctype)
            self.send_header('Content-Length', str(len(out)))
            self.end_headers()
            self.wfile.write(out)

        do_GET = do_POST = do_PUT = do_DELETE = do_PATCH = handle_any

    return Handler


class Server(socketserver.ThreadingMixIn, socketserver.TCPServer):
    daemon_threads = True
    allow_reuse_address = True


def main():
    for path in sorted(glob.glob(os.path.join(HERE, '*.py'))):
        if os.path.basename(path) == 'server.py':
            continue
        spec = importlib.util.spec_from_file_location(os.path.basename(path)[:-3], path)
        module = importlib.util.module_from_spec(spec)
        spec.loader.exec_module(module)
        HTTP.update(getattr(module, 'HTTP', {}))
        WS.update(getattr(module, 'WS', {}))
    ports = sorted({port for _, port in list(HTTP) + list(WS)})
    for port in ports:
        server = Server(('127.0.0.1', port), make_handler(port))
        if port == 443:
            context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
            context.load_cert_chain(os.path.join(HERE, '..', 'tls', 'cert.pem'), os.path.join(HERE, '..', 'tls', 'key.pem'))
            server.socket = context.wrap_socket(server.socket, server_side=True)
        threading.Thread(target=server.serve_forever, daemon=True).start()
    print('stand-ins on ports', ports, flush=True)
    threading.Event().wait()


if __name__ == '__main__':
    main()
