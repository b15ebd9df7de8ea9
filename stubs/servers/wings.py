"""Stand-in for the wings push API and update API on https://push-api.example/ (port 443).

Push API: devices register and update their token, subscribe to channels and keep metadata;
all of it is kept in memory, keyed by the serial handed out at registration.
Update API: GET update/check?service=&app= answers the version and maintenance state of the
service from stubs/data/wings/update.json; env WINGS_MAINTENANCE=name[,name] (or *) switches
maintenance on for those services. GET update/maintenance?service= serves the notice page.
"""
import html
import itertools
import json
import os
import threading

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'data', 'wings', 'update.json')
STATES = {'0', '1', '2', '3'}
devices = {}  # serial -> {'package', 'platform', 'token', 'state', 'channels': [], 'metadata': {}}
serials = itertools.count(1)
lock = threading.Lock()


def reply(obj, status=200):
    return status, 'application/json; charset=utf-8', json.dumps(obj, ensure_ascii=False)


def result(ok, message, **extra):
    return dict(RESULT='SUCC' if ok else 'FAIL', MESSAGE=message, **extra)


def device_of(body):
    """The device named by the first element of a list body, or None."""
    if isinstance(body, list) and body and isinstance(body[0], str):
        return devices.get(body[0])
    return None


def split_map(body):
    """A map body holds the device id (a string) and one list or map value."""
    ids = [v for v in body.values() if isinstance(v, str)] if isinstance(body, dict) else []
    rest = [v for v in body.values() if not isinstance(v, str)] if isinstance(body, dict) else []
    return (devices.get(ids[0]) if ids else None), (rest[0] if rest else None)


def register(body):
    if not (isinstance(body, list) and len(body) == 4 and all(isinstance(v, str) for v in body)):
        return reply(result(False, 'expected [package, platform, token, state]'), 400)
    package, platform, token, state = body
    if not token.strip() or state not in STATES:
        return reply(result(False, 'token or state invalid'))
    for serial, d in devices.items():
        if d['package'] == package and d['token'] == token:
            return reply(result(True, 'already registered', SERIAL=serial))
    serial = str(next(serials))
    devices[serial] = dict(package=package, platform=platform, token=token, state=state,
                           channels=[], metadata={})
    return reply(result(True, 'registered', SERIAL=serial))


def update(body):
    d = device_of(body)
    if d is None or len(body) != 4 or body[1] != d['package'] or body[3] not in STATES:
        return reply(result(False, 'unknown device or bad request'), 400)
    d['token'], d['state'] = body[2], body[3]
    return reply(result(True, 'updated', SERIAL=body[0]))


def push(req):
    body = req.json()
    name = req.path.rsplit('/', 1)[-1]
    if req.method == 'POST' and name == 'registerDeviceEx':
        return register(body)
    if req.method == 'POST' and name == 'updateDeviceEx':
        return update(body)
    if req.method == 'PUT' and name in ('subscribeChannels', 'putMetadatas'):
        d, value = split_map(body)
        if d is None:
            return reply([result(False, 'unknown device')])
        if name == 'subscribeChannels' and isinstance(value, list) and value:
            d['channels'] += [c for c in value if c not in d['channels']]
            return reply([result(True, 'subscribed', CHANNEL=c) for c in value])
        if name == 'putMetadatas' and isinstance(value, dict) and value:
            d['metadata'].update({k: str(v) for k, v in value.items()})
            return reply([result(True, 'stored', KEY=k, VALUE=str(v)) for k, v in value.items()])
        return reply([result(False, 'nothing to store')])
    d = device_of(body)
    if req.method != 'POST' or d is None:
        return reply(result(False, 'unknown device or method'), 400 if req.method == 'POST' else 405)
    serial = body[0]
    arg = body[1] if len(body) > 1 else None
    if name == 'checkDeviceIdentifier':
        return reply(result(True, 'found', SERIAL=serial, STATE=int(d['state'])))
    if name == 'unregisterDevice':
        del devices[serial]
        return reply(result(True, 'unregistered', SERIAL=serial))
    if name == 'clearChannels':
        d['channels'] = []
        return reply(result(True, 'cleared'))
    if name == 'getChannelList':
        return reply({'Columns': ['CHANNEL'], 'Records': [[c] for c in d['channels']]})
    if name == 'unsubscribeChannel':
        ok = arg in d['channels']
        if ok:
            d['channels'].remove(arg)
        return reply(result(ok, 'unsubscribed' if ok else 'not subscribed', CHANNEL=arg))
    if name == 'getMetadata':
        return reply({'KEY': arg, 'VALUE': d['metadata'].get(arg)})
    if name == 'getAllMetadataEx':
        return reply(d['metadata'])
    if name == 'removeMetadata':
        ok = d['metadata'].pop(arg, None) is not None
        return reply(result(ok, 'removed' if ok else 'no such key', KEY=arg))
    if name == 'clearMetadatas':
        d['metadata'] = {}
        return reply(result(True, 'cleared'))
    return reply(result(False, 'no such call'), 404)


def service_record(req):
    service = (req.query.get('service') or [''])[0]
    with open(DATA, encoding='utf-8') as f:
        record = json.load(f).get(service)
    forced = {s.strip() for s in os.environ.get('WINGS_MAINTENANCE', '').split(',') if s.strip()}
    if record is not None and (service in forced or '*' in forced):
        record = dict(record, maintenance=True)
    return service, record


def update_api(req):
    service, record = service_record(req)
    if req.path == '/update/maintenance' and record is not None:
        return 200, 'text/html; charset=utf-8', '<html><body><p>%s</p></body></html>' % html.escape(record['notice'])
    app = (req.query.get('app') or [''])[0]
    if req.path != '/update/check' or record is None or app not in record['apps']:
        return reply({'message': 'unknown service or app'}, 404)
    url = 'https://push-api.example/update/maintenance?service=%s' % service if record['maintenance'] else ''
    return reply(dict(maintenance=record['maintenance'], maintenanceUrl=url,
                      version=record['version'], message=record['message']))


def handle(req):
    if req.path.startswith('/update/'):
        return update_api(req)
    if req.path.startswith('/device/'):
        with lock:
            return push(req)
    return reply({'message': 'not found'}, 404)


HTTP = {('push-api.example', 443): handle}
