"""Stand-ins for the app's own back ends (kr.co.braterex.gachinet2), answering from stubs/data/app/.

- quotes.example:8888       GET gachinet_soar_mobile.xml: the main-server XML (exploration host).
- smartpush.service.example:6321  GET device/randomKey (anonymous nickname), service/isHoliday.
- www.service.example:443   user login / id, nickname, phone checks / sign-up (users in users.json,
  sign-ups kept in memory), broadcast paid check and live/VOD tickets, terms pages. The live
  API (twice.py, same process) accepts the live and VOD tickets issued here, through __main__.LIVE_TICKETS.
  Nobody has paid for anything: only the tests' own control request (a path the app never calls),
  POST stand-in/paid (id=, analid=) marks one user (of users.json or the live API) paid for one
  streamer, in memory; DELETE with the same fields undoes it. A free live's ticket pays for nothing.
  POST stand-in/fail (path=), the tests' other control request, makes the player's next request on
  that path answer 503.
- player.example:443        api/v1/schedules/current/onair and api/v1/schedules (pages of recordings).
- api.service.example:80    protv/mobile/proTV_mobileInfo.asp: the old broadcast list; a paid row only
  for the accounts whose service codes PayId names and who paid for its streamer.
- slack.com:443             api/files.upload, api/files.list: shake reports kept in memory (known tokens only).
"""
import __main__
import datetime
import hashlib
import html
import json
import os
import re
import threading

HERE = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'data', 'app')
with open(os.path.join(HERE, 'users.json'), encoding='utf-8') as f:
    USERS = json.load(f)['users']
with open(os.path.join(HERE, 'broadcasts.json'), encoding='utf-8') as f:
    DATA = json.load(f)
lock = threading.Lock()
issued_keys = set()
tickets = {}   # ticket -> (user id, what it opens)
paid = {u['id']: set(u['paid']) for u in USERS}   # user id -> streamers paid for (the control request's)
reports = []   # shake reports received
failing = set()   # player paths whose next request answers 503 (the tests' control request)


def text(body, status=200):
    return status, 'text/plain; charset=utf-8', body


def js(obj, status=200):
    return status, 'application/json; charset=utf-8', json.dumps(obj, ensure_ascii=False)


def field(req, name):
    form = req.form() if req.body else {}
    return (form.get(name) or req.query.get(name) or [''])[0]


def user_by(key, value):
    return next((u for u in USERS if value and u.get(key) == value), None)


def main_server(req):
    if req.path != '/gachinet_soar_mobile.xml':
        return text('not found', 404)
    parts = ''.join('<%s>%s</%s>' % (tag, ''.join('<%s url="%s"/>' % (k, html.escape(v)) for k, v in inner.items()), tag)
                    for tag, inner in DATA['mainServer'].items())
    return 200, 'text/xml; charset=utf-8', '<?xml version="1.0" encoding="UTF-8"?><root>%s</root>' % parts


def smartpush(req):
    if req.path == '/device/randomKey':
        service, app = field(req, 'service'), field(req, 'app')
        if app not in DATA['randomKey']['services'].get(service, []) or field(req, 'os') not in ('android', 'ios'):
            return js(dict(RESULT='FAIL', MESSAGE='unknown service %s/%s' % (service, app), RANDOMKEY=None))
        with lock:
            n = len(issued_keys) + 1
            key = '%s%04d' % (DATA['randomKey']['prefix'], n)
            issued_keys.add(key)
        return js(dict(RESULT='SUCC', MESSAGE='', RANDOMKEY=key))
    if req.path == '/service/isHoliday':
        return text('Y' if datetime.date.today().isoformat() in DATA['holidays'] else 'N')
    return text('not found', 404)


def schedule_json(s):
    streamer = DATA['streamers'][s['user']]
    return dict(id=s['id'], title=s['title'], paymentInformation=s['paymentInformation'],
                scheduleStatus='START' if s['live'] else 'END', startDate=s['start'], endDate=s['end'],
                isRecorded=s['recorded'], isEnabled=True,
                user=dict(username=s['user'], nickname=streamer['nickname'], email=streamer['email']))


def login(req):
    u = user_by('id', field(req, 'id'))
    if u is None or u['password'] != field(req, 'password'):
        return text('0<br>아이디 또는 비밀번호가 맞지 않습니다')
    # an account without a commercial service answers its code alone
    info = '99' if u['analIds'] == ['99'] else u['id'] + ''.join(u['analIds'])
    return text('1<br>%s<br>%s' % (info, u['nick']))


def signup(req):
    new = {k: field(req, k) for k in ('id', 'pass', 'name', 'nick', 'hp')}
    if not all(new.values()):
        return text('fualt 2')
    with lock:
        for code, key in (('1-1', 'id'), ('1-2', 'nick'), ('1-3', 'hp')):
            if user_by(key, new[key]):
                return text('fualt ' + code)
        USERS.append(dict(id=new['id'], password=new['pass'], name=new['name'], nick=new['nick'], hp=new['hp'],
                          analIds=['99'], paid=[]))
    return text('sucess')


def issue(user, what):
    ticket = hashlib.sha256(('%s|%s|%d' % (user['id'], what, len(tickets))).encode()).hexdigest()[:24]
    tickets[ticket] = (user['id'], what)
    return ticket


def live_tickets():
    """The users and live/VOD tickets issued here, in the live API's form (a live ticket pays for its
    streamer's schedules, a VOD ticket for its recorded schedule)."""
    with lock:
        issued = list(tickets.items())
        users = [dict(id=1000 + i, partnerId=None, username=u['id'], nickname=u['nick']) for i, u in enumerate(USERS)]
    return users, [dict(ticket=t, username=uid, paidSchedules=[s['id'] for s in DATA['schedules']
                                                                if what in ('live:' + s['user'], 'vod:%d' % s['id'])])
                   for t, (uid, what) in issued]


def www(req):
    p = req.path.lstrip('/')
    checks = {'api/future/user/check-id': ('id', 'id', 'id_check_sucess'),
              'api/future/user/check-nickname': ('nick', 'nick', 'nick_check_sucess'),
              'api/future/user/check-phone': ('hp', 'hp', 'Hp_check_sucess')}
    if p == 'api/future/user/app-login':
        return login(req)
    if p in checks:
        name, key, ok = checks[p]
        value = field(req, name)
        return text('fail' if not value or user_by(key, value) else ok)
    if p == 'api/future/user/signup':
        return signup(req)
    m = re.fullmatch(r'api/broadcast/accounts/([^/]+)/checking_paid', p)
    if m:
        u = user_by('id', m.group(1))
        s = next((s for s in DATA['schedules'] if str(s['id']) == field(req, 'scheduleId')), None)
        if u is None or s is None:
            return js(dict(message='unknown user or schedule'), 404)
        ok = s['paymentInformation'] == 'FREE' or s['user'] in paid.get(u['id'], ())
        return js(dict(username=u['id'], nickname=u['nick'], role='PAID_USER' if ok else 'USER'))
    if p == 'api/broadcast/live/ticket':
        u, streamer = user_by('id', field(req, 'id')), field(req, 'analid')
        if u is None or streamer not in DATA['streamers']:
            return js(dict(nickname=None, ticket=None, username=None, message='unknown user or streamer'))
        if streamer in paid.get(u['id'], ()):
            what = 'live:' + streamer
        elif any(s['user'] == streamer and s['live'] and s['paymentInformation'] == 'FREE' for s in DATA['schedules']):
            what = 'free:' + streamer   # takes any known user into the streamer's free live, pays for nothing
        else:
            return js(dict(nickname=u['nick'], ticket=None, username=u['id'], message='이용권이 없습니다'))
        return js(dict(nickname=u['nick'], ticket=issue(u, what), username=u['id'], message=''))
    if p == 'api/broadcast/vod/ticket':
        u = user_by('id', field(req, 'id'))
        s = next((s for s in DATA['schedules'] if str(s['id']) == field(req, 'keyid') and s['recorded']), None)
        if u is None or s is None or (s['paymentInformation'] != 'FREE' and s['user'] not in paid.get(u['id'], ())):
            return js(dict(nickname=None, ticket=None, username=None, message='이용권이 없습니다'))
        return js(dict(nickname=u['nick'], ticket=issue(u, 'vod:%d' % s['id']), username=u['id'], message=''))
    if p == 'stand-in/paid' and req.method in ('POST', 'DELETE'):   # the tests' own control request
        who, streamer = field(req, 'id'), field(req, 'analid')
        if not who or streamer not in DATA['streamers']:
            return js(dict(message='unknown user or streamer'), 404)
        with lock:
            if req.method == 'POST':
                paid.setdefault(who, set()).add(streamer)
            else:
                paid.get(who, set()).discard(streamer)
        return js(dict(id=who, paid=sorted(paid.get(who, ()))))
    if p == 'stand-in/fail' and req.method == 'POST':   # the tests' own control request
        with lock:
            failing.add(field(req, 'path'))
        return js(dict(failing=sorted(failing)))
    m = re.fullmatch(r'api/board/article-(\d+)', p)
    if m and m.group(1) in DATA['terms']:
        return 200, 'text/html; charset=utf-8', '<html><body><p>%s</p></body></html>' % html.escape(DATA['terms'][m.group(1)])
    return _www_prev(req) if _www_prev else text('no route ' + p, 404)


def player(req):
    p = req.path.lstrip('/')
    with lock:
        if p in failing:
            failing.discard(p)
            return text('unavailable', 503)
    if req.query.get('partnerId', ['13'])[0] != '13':
        return js([] if p.endswith('onair') else dict(content=[], empty=True), 200)
    if p == 'api/v1/schedules/current/onair':
        return js([schedule_json(s) for s in DATA['schedules'] if s['live']])
    if p == 'api/v1/schedules':
        pay = req.query.get('paymentInformation', [''])[0]
        rec = req.query.get('isRecorded', ['true'])[0] == 'true'
        items = [s for s in DATA['schedules'] if s['recorded'] == rec and (not pay or s['paymentInformation'] == pay)]
        page, size = int(req.query.get('page', ['1'])[0]), int(req.query.get('size', ['10'])[0])
        chunk = items[(page - 1) * size: page * size]
        pages = (len(items) + size - 1) // size
        return js(dict(content=[schedule_json(s) for s in chunk], number=page, size=size, numberOfElements=len(chunk),
                       totalElements=len(items), totalPages=pages, first=page == 1, last=page >= pages, empty=not chunk))
    return js(dict(message='not found'), 404)


def old_broadcasts(req):
    if req.path != '/protv/mobile/proTV_mobileInfo.asp':
        return text('not found', 404)
    btype = field(req, 'bType')
    rnum = int(field(req, 'rNum') or 0)
    payers = [u['id'] for u in USERS if ','.join(sorted(u['analIds'])) == field(req, 'PayId')]
    rows = [dict(b, rnum=i + 1, nickname=DATA['streamers'][b['analid']]['nickname'])
            for i, b in enumerate(DATA['oldBroadcasts']) if b['btype'] == btype
            and (b['bmemtype'] != 'P' or any(b['analid'] in paid.get(who, ()) for who in payers))]
    return js(dict(data=[r for r in rows if r['rnum'] > rnum][:10]))


def form_part(body, name):
    m = re.search(rb'name="%s"[^\r\n]*\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--' % name.encode(), body, re.S)
    return m.group(1).decode('utf-8', 'replace') if m else ''


def slack(req):
    token = (req.headers.get('Authorization') or '').replace('Bearer', '', 1).strip()
    if token not in DATA['slackTokens']:
        return js(dict(ok=False, error='invalid_auth'))
    if req.path == '/api/files.upload':
        with lock:
            reports.append(dict(id='F%05d' % (len(reports) + 1), channels=form_part(req.body, 'channels').split(','),
                                title=form_part(req.body, 'title'), initial_comment=form_part(req.body, 'initial_comment'),
                                size=len(form_part(req.body, 'file'))))
        return js(dict(ok=True, file=reports[-1]))
    if req.path == '/api/files.list':
        channel = req.query.get('channel', [''])[0]
        return js(dict(ok=True, files=[r for r in reports if not channel or channel in r['channels']]))
    return js(dict(ok=False, error='unknown_method'), 404)


_www_prev = getattr(__main__, 'HTTP', {}).get(('www.service.example', 443))
__main__.LIVE_TICKETS = live_tickets
# the schedules of the streamers a user paid for: the live API's own users' tickets pay for these
__main__.PAID_SCHEDULES = lambda who: [s['id'] for s in DATA['schedules'] if s['user'] in paid.get(who, ())]

HTTP = {
    ('quotes.example', 8888): main_server,
    ('smartpush.service.example', 6321): smartpush,
    ('www.service.example', 443): www,
    ('player.example', 443): player,
    ('api.service.example', 80): old_broadcasts,
    ('slack.com', 443): slack,
}
