"""Stand-in for the broadcast module's servers (stored data in stubs/data/twice/).

https://live-api.example/api/v1/ (live.json; sessions, blocks and reports kept in memory):
- POST account/check (partnerUniqueId, scheduleId, ticket, username): 404 for an unknown partner or
  schedule; 401 unless the ticket is stored for that username and, for a PAID schedule, lists the
  schedule among its paid ones (the live and VOD tickets app.py issued count too); else the user's tokens
  (vodWmsAuthToken only when the schedule has VODs). The stored tickets pay for nothing but the schedules
  of the streamers app.py's control request (the tests' own) marked their user paid for.
  POST account/sign_in (partnerUniqueId, username, password): 401 on a wrong password.
  POST account/token/refresh?refreshToken=&scheduleId=: new tokens for that session; 401 for a PAID
  schedule none of the user's tickets paid for.
- GET account/me, viewers/status?scheduleId=, vods?... need the Authorization access token (401).
  The viewer's role is PAID_USER when the ticket paid for the schedule, FREE_USER otherwise.
- GET partners/join_us/{uniqueId}, schedules/{id}, schedules/{id}/summary (enabled popups and
  macros of the partner), ban_words?partnerId=, ban_users?partnerId=&scheduleId=&banType=;
  lists are paged with size/page (page 1 first).
- POST viewers/{key}/block, DELETE viewers/{key}/unblock, POST viewers/{key}/report?messageKey=.
The chatting token is header.payload.signature with the uid (the username) in its payload, as the
Firebase Authentication stand-in reads it.

http://legacy-api.example/Service/flash/ (legacy.json): vod_info.asp?vod_id=&idx= (XML: Url,
AnalNick, vodTitle; idx is the company) and vod_list_json.asp?bRoom=&idx= (JSON list of a room).
"""
import __main__
import base64
import datetime
import json
import os
import secrets
import threading
from xml.sax.saxutils import escape

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'data', 'twice')
LOCK = threading.Lock()
SESSIONS = {}   # access or refresh token -> session dict
BLOCKS = []     # {scheduleId, blocking, blocked, ...}
REPORTS = []


def load(name):
    with open(os.path.join(DATA, name), encoding='utf-8') as f:
        return json.load(f)


def live_data():
    """live.json with the users and live/VOD tickets of the app's ticket service (app.py) added."""
    data = load('live.json')
    for t in data['tickets']:
        t['paidSchedules'] += getattr(__main__, 'PAID_SCHEDULES', lambda username: [])(t['username'])
    users, tickets = getattr(__main__, 'LIVE_TICKETS', lambda: ([], []))()
    data['users'] += users
    data['tickets'] += tickets
    return data


def reply(obj, status=200):
    return status, 'application/json; charset=utf-8', json.dumps(obj, ensure_ascii=False)


def error(status, message):
    return reply({'status': status, 'message': message}, status)


def arg(values, name, default=''):
    return values.get(name, [default])[0]


def now():
    return datetime.datetime.now().strftime('%Y-%m-%dT%H:%M:%S')


def page(req, items):
    size, number = int(arg(req.query, 'size', '20')), int(arg(req.query, 'page', '1'))
    return reply({'content': items[(number - 1) * size:number * size], 'totalElements': len(items)})


def b64(obj):
    return base64.urlsafe_b64encode(json.dumps(obj).encode()).decode().rstrip('=')


def paid_for(data, username, schedule_id):
    return any(schedule_id in t['paidSchedules'] for t in data['tickets'] if t['username'] == username)


def issue(data, user, partner, schedule_id):
    """A new session: tokens for the user, remembered under the access and refresh tokens."""
    paid = paid_for(data, user['username'], schedule_id)
    has_vods = any(v['scheduleId'] == schedule_id and v['isEnabled'] for v in data['vods'])
    session = {'user': user, 'partner': partner, 'scheduleId': schedule_id, 'paid': paid,
               'tokens': {'refreshToken2': secrets.token_hex(16), 'accessToken': secrets.token_hex(16),
                          'chattingToken': '%s.%s.%s' % (b64({'alg': 'none'}), b64({'uid': user['username']}),
                                                         secrets.token_hex(8)),
                          'wmsAuthToken': secrets.token_hex(8),
                          'vodWmsAuthToken': secrets.token_hex(8) if has_vods else None}}
    with LOCK:
        SESSIONS[session['tokens']['accessToken']] = session
        SESSIONS[session['tokens']['refreshToken2']] = session
    return session


def session_of(req):
    token = (req.headers.get('Authorization') or '').replace('Bearer ', '')
    with LOCK:
        s = SESSIONS.get(token)
    return s if s and s['tokens']['accessToken'] == token else None


def check_data(session):
    user = session['user']
    return {'partnerId': session['partner']['id'], 'username': user['username'],
            'nickname': user['nickname'], 'tokens': session['tokens']}


def schedule_json(s):
    return {k: s[k] for k in ('id', 'title', 'mobileStreamingUrl', 'key', 'scheduleStatus')}


def live_api(req):
    data = live_data()
    path = req.path[len('/api/v1/'):] if req.path.startswith('/api/v1/') else None
    parts = (path or '').split('/')
    form = req.form() if req.method == 'POST' and req.body else {}
    partners = {p['uniqueId']: p for p in data['partners']}
    schedules = {s['id']: s for s in data['schedules']}

    if req.method == 'POST' and path == 'account/check':
        partner = partners.get(arg(form, 'partnerUniqueId'))
        schedule = schedules.get(int(arg(form, 'scheduleId', '0') or 0))
        if not partner or not schedule or schedule['partnerId'] != partner['id']:
            return error(404, 'no such schedule')
        ticket = next((t for t in data['tickets'] if t['ticket'] == arg(form, 'ticket')), None)
        if not ticket or ticket['username'] != arg(form, 'username'):
            return error(401, 'ticket not valid')
        if schedule['memberType'] == 'PAID' and schedule['id'] not in ticket['paidSchedules']:
            return error(401, 'not paid for this broadcast')
        user = next(u for u in data['users'] if u['username'] == ticket['username'])
        return reply(check_data(issue(data, user, partner, schedule['id'])))
    if req.method == 'POST' and path == 'account/sign_in':
        partner = partners.get(arg(form, 'partnerUniqueId'))
        user = next((u for u in data['users'] if partner and u['partnerId'] == partner['id']
                     and u['username'] == arg(form, 'username') and u['password'] == arg(form, 'password')), None)
        if not user:
            return error(401, 'wrong id or password')
        return reply(check_data(issue(data, user, partner, 0)))
    if req.method == 'POST' and path == 'account/token/refresh':
        with LOCK:
            old = SESSIONS.get(arg(req.query, 'refreshToken'))
        if not old or old['tokens']['refreshToken2'] != arg(req.query, 'refreshToken'):
            return error(401, 'refresh token not valid')
        schedule_id = int(arg(req.query, 'scheduleId', '0') or 0)
        if schedules.get(schedule_id, {}).get('memberType') == 'PAID' and not paid_for(data, old['user']['username'], schedule_id):
            return error(401, 'not paid for this broadcast')
        return reply(issue(data, old['user'], old['partner'], schedule_id)['tokens'])
    if req.method == 'GET' and parts[:2] == ['partners', 'join_us'] and len(parts) == 3:
        partner = partners.get(parts[2])
        return reply(partner) if partner else error(404, 'no such partner')
    if req.method == 'GET' and parts[0] == 'schedules' and len(parts) in (2, 3):
        schedule = schedules.get(int(parts[1])) if parts[1].isdigit() else None
        if not schedule:
            return error(404, 'no such schedule')
        if len(parts) == 2:
            return reply(schedule_json(schedule))
        if parts[2] != 'summary':
            return error(404, 'not found')
        pid = schedule['partnerId']
        partner = next(p for p in data['partners'] if p['id'] == pid)
        macros = [dict(m, partner=dict(partner, host='', mediaApplication='', vodApplication='', isUseNimble=False,
                                       storagePath='', storageCompanyId=0), createdAt='', updatedAt='')
                  for m in data['macros'] if m['partnerId'] == pid]
        popups = [p for p in data['popups'] if p['partnerId'] == pid]
        return reply({'data': {'chattingMacro': macros, 'popup': popups, 'schedule': schedule_json(schedule)}})
    if req.method == 'GET' and path == 'ban_words':
        pid = int(arg(req.query, 'partnerId', '0'))
        return page(req, [dict(w, createdAt='', updatedAt='') for w in data['banWords'] if w['partnerId'] == pid])
    if req.method == 'GET' and path == 'ban_users':
        sid, pid = int(arg(req.query, 'scheduleId', '0')), int(arg(req.query, 'partnerId', '0'))
        if schedules.get(sid, {}).get('partnerId') != pid:
            return page(req, [])
        return page(req, [dict(b, removeDate='', createdAt='', updatedAt='') for b in data['banUsers']
                          if b['scheduleId'] == sid and b['banType'] == arg(req.query, 'banType') and b['isEnabled']])

    session = session_of(req)
    if session is None:
        return error(401, 'access token not valid')
    user = session['user']
    if req.method == 'GET' and path == 'account/me':
        return reply({'id': user['id'], 'isEnabled': True, 'username': user['username'], 'nickname': user['nickname'],
                      'role': 'USER', 'createdAt': '', 'updatedAt': '', 'timeStamp': 0})
    if req.method == 'GET' and path == 'viewers/status':
        sid = int(arg(req.query, 'scheduleId', '0'))
        with LOCK:
            blocks = [b for b in BLOCKS if b['scheduleId'] == sid and b['blockingUsername'] == user['username']]
            reports = [r for r in REPORTS if r['scheduleId'] == sid and r['reportingUsername'] == user['username']]
        banned = any(b['username'] == user['username'] and b['scheduleId'] == sid and b['banType'] == 'CHAT'
                     for b in data['banUsers'])
        return reply({'id': sid * 1000 + user['id'], 'userId': user['id'], 'scheduleId': sid,
                      'username': user['username'], 'nickname': user['nickname'],
                      'role': 'PAID_USER' if session['paid'] else 'FREE_USER',
                      'isBlockedChat': banned, 'blockedChat': banned, 'isKicked': False, 'kicked': False,
                      'createdAt': '', 'updatedAt': '',
                      'blockViewers': [{k: b[k] for k in ('blockedNickname', 'blockedUserKey', 'timestamp')} for b in blocks],
                      'reportViewers': [{'messageKey': r['messageKey']} for r in reports]})
    if req.method == 'GET' and path == 'vods':
        sid, pid = int(arg(req.query, 'scheduleId', '0')), int(arg(req.query, 'partnerId', '0'))
        enabled = arg(req.query, 'isEnable', 'true') == 'true'
        vods = [dict(v, createdAt=v['recordStartDate'], updatedAt=v['recordEndDate'],
                     timestamp=str(int(datetime.datetime.fromisoformat(v['recordStartDate']).timestamp() * 1000)))
                for v in data['vods'] if v['scheduleId'] == sid and v['isEnabled'] == enabled
                and schedules.get(sid, {}).get('partnerId') == pid]
        return page(req, vods)
    if len(parts) == 3 and parts[0] == 'viewers':
        key, sid = parts[1], session['scheduleId']
        if req.method == 'POST' and parts[2] == 'block':
            block = {'id': len(BLOCKS) + 1, 'scheduleId': sid, 'blockingUsername': user['username'],
                     'blockingNickname': user['nickname'], 'blockedUsername': key, 'blockedNickname': key,
                     'blockedUserKey': key, 'timestamp': str(int(datetime.datetime.now().timestamp() * 1000)),
                     'createdAt': now(), 'updatedAt': now()}
            with LOCK:
                BLOCKS.append(block)
            return reply(block)
        if req.method == 'DELETE' and parts[2] == 'unblock':
            with LOCK:
                left = [b for b in BLOCKS if not (b['blockingUsername'] == user['username'] and b['blockedUserKey'] == key)]
                found = len(left) != len(BLOCKS)
                BLOCKS[:] = left
            return (204, 'text/plain', '') if found else error(404, 'not blocked')
        if req.method == 'POST' and parts[2] == 'report':
            report = {'id': len(REPORTS) + 1, 'messageKey': arg(req.query, 'messageKey'), 'scheduleId': sid,
                      'reportedNickname': key, 'reportedUserKey': key, 'reportedUsername': key,
                      'reportingNickname': user['nickname'], 'reportingUsername': user['username'],
                      'timestamp': str(int(datetime.datetime.now().timestamp() * 1000)),
                      'createdAt': now(), 'updatedAt': now()}
            with LOCK:
                REPORTS.append(report)
            return reply(report)
    return error(404, 'not found')


def legacy_api(req):
    vods = load('legacy.json')['vods']
    company = arg(req.query, 'idx')
    if req.path == '/Service/flash/vod_info.asp':
        vod = next((v for v in vods if str(v['vod_id']) == arg(req.query, 'vod_id') and v['company'] == company), None)
        if not vod:
            return 404, 'text/xml; charset=utf-8', '<vod/>'
        return 200, 'text/xml; charset=utf-8', '<vod><Url>%s</Url><AnalNick>%s</AnalNick><vodTitle>%s</vodTitle></vod>' % (
            escape(vod['url']), escape(vod['analnick']), escape(vod['title']))
    if req.path == '/Service/flash/vod_list_json.asp':
        room = [dict(v, chaturl='', filename='%d.mp4' % v['vod_id'], location='', service_code=v['company'],
                     service_id=0) for v in vods if v['room'] == arg(req.query, 'bRoom') and v['company'] == company]
        return reply({'status': 'OK' if room else 'EMPTY', 'data': room})
    return 404, 'text/plain', 'not found'


HTTP = {('live-api.example', 443): live_api, ('legacy-api.example', 80): legacy_api}
