"""Stand-in for the servers behind the app's tabs (exploration, soar ranking, board, old VOD files).

Answers are computed from the request and the stored data in stubs/data/tabs/:
- http://api.example:9090/gachi|star.xml, |best.xml, |nlm.xml: exploration XML from exploration.json;
  NowPrice comes from stocks.json and PriceGap = NowPrice - SearchPrice.
- https://service.example/confirm/gt_sang_list_jugasangdae.php?gi=A..E: soar ranking, the rise of
  each stock of stocks.json over the period (A week, B month, C 3 months, D 6 months, E year),
  highest first.
- https://www.service.example/api/future/app/stock-captured-history?scode=: capture dates of a stock
  (captures.json), newest first; stock-board-list?id=: board posts (board.json), newest first;
  sms-list?id=: messages of the analysts the user id follows (sms.json), newest first.
  Other paths of this host go to the handler registered before this module (the shell's).
- http://web2.fnup.com/protv/mobile/vodinfo.asp?analID=&bRoom=: the files of one old broadcast of
  the shell's stand-in data (stubs/data/app/broadcasts.json).
"""
import datetime
import email.utils
import hashlib
import json
import os
import sys
from xml.sax.saxutils import escape

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'data', 'tabs')
PERIODS = {'A': 'w', 'B': 'm', 'C': '3m', 'D': '6m', 'E': 'y'}
# the old broadcasts are the shell's stand-in data (its proTV list), so both answer alike
OLD_BROADCASTS = os.path.join(DATA, '..', 'app', 'broadcasts.json')


def load(name):
    with open(os.path.join(DATA, name), encoding='utf-8') as f:
        return json.load(f)


def reply(obj, status=200):
    return status, 'application/json; charset=utf-8', json.dumps(obj, ensure_ascii=False)


def arg(req, name, default=''):
    return req.query.get(name, [default])[0]


def exploration(req):
    name = req.path.rsplit('|', 1)[-1]
    if not req.path.startswith('/gachi|') or not name.endswith('.xml'):
        return 404, 'text/plain', 'no such list'
    items = load('exploration.json').get(name[:-4])
    if items is None:
        return 404, 'text/plain', 'no such list'
    stocks = load('stocks.json')
    out = ['<?xml version="1.0" encoding="UTF-8"?>', '<StockExplorer>']
    for it in items:
        stock = stocks[it['code']]
        now = stock['close']['now']
        fields = [('AdminAdd', str(it['adminAdd']).lower()), ('AdminHide', str(it['adminHide']).lower()),
                  ('Active', str(it['active']).lower()), ('ActiveCount', it['activeCount']),
                  ('KorName', stock['name']), ('Code', 'KR7' + it['code'][1:] + '003'), ('ShortCode', it['code']),
                  ('SearchTime', datetime.date.today().isoformat() + ' ' + it['time'][:2] + ':' + it['time'][2:]),
                  ('SearchTimeHHMM', it['time']), ('SearchPrice', it['searchPrice']),
                  ('SearchHighPrice', it['high']), ('SearchLowPrice', it['low']), ('NowPrice', now),
                  ('PriceGap', now - it['searchPrice']), ('TypeOfBusiness', it['business'])]
        out.append('<item>' + ''.join('<%s>%s</%s>' % (k, escape(str(v)), k) for k, v in fields)
                   + ('<Force/>' if it.get('force') else '') + '</item>')
    out.append('</StockExplorer>')
    return 200, 'text/xml; charset=utf-8', '\n'.join(out)


def soar(req):
    if req.path != '/confirm/gt_sang_list_jugasangdae.php' or arg(req, 'gi') not in PERIODS:
        return 404, 'text/plain', 'unknown period'
    period = PERIODS[arg(req, 'gi')]
    rows = []
    for code, stock in load('stocks.json').items():
        past = stock['close'][period]
        rows.append((100.0 * (stock['close']['now'] - past) / past, code[1:], stock['market']))
    rows.sort(reverse=True)
    return reply([dict(code=c, updown='%.2f' % r, gubun=m) for r, c, m in rows if r > 0])


def rfc822(iso):
    return email.utils.format_datetime(datetime.datetime.fromisoformat(iso))


def service(req):
    path = req.path
    if path == '/api/future/app/stock-captured-history':
        code = arg(req, 'scode')
        stock = load('stocks.json').get('A' + code, {})
        cap = load('captures.json').get(code, {'icon': False, 'dates': []})
        return reply(dict(stockCode=code, stockName=stock.get('name', ''), icon=cap['icon'],
                          capturedDateList=sorted(cap['dates'], reverse=True)))
    if path == '/api/future/app/stock-board-list':
        posts = sorted(load('board.json'), key=lambda p: p['date'], reverse=True)
        return reply([dict(pubDate=rfc822(p['date']), title=p['title'], author=p['author'],
                           description=p['description'], imageUrl=p['imageUrl'], link=p['link'],
                           guid=hashlib.md5(p['link'].encode()).hexdigest()) for p in posts])
    if path == '/api/future/app/sms-list':
        sms = load('sms.json')
        follows = sms['subscriptions'].get(arg(req, 'id'), [])
        msgs = sorted((m for m in sms['messages'] if m['analId'] in follows), key=lambda m: m['date'], reverse=True)
        return reply([dict(pubDate=rfc822(m['date']), content=m['content'], author=m['author'],
                           imageUrl=m['imageUrl']) for m in msgs])
    if PREVIOUS_SERVICE:
        return PREVIOUS_SERVICE(req)
    return 404, 'text/plain', 'no such path'


def external_vod(req):
    if req.path != '/protv/mobile/vodinfo.asp':
        return 404, 'text/plain', 'no such path'
    with open(OLD_BROADCASTS, encoding='utf-8') as f:
        old = json.load(f)['oldBroadcasts']
    found = [b for b in old if b['analid'] == arg(req, 'analID') and b['broom'] == arg(req, 'bRoom')]
    vods = ''.join('<vod><url>%s</url></vod>' % escape(f['vod_url']) for b in found for f in b['files'])
    return 200, 'text/xml; charset=utf-8', '<?xml version="1.0" encoding="UTF-8"?><braterex>%s</braterex>' % vods


# www.service.example is shared with the shell's stand-in: keep its handler for the other paths.
PREVIOUS_SERVICE = getattr(sys.modules.get('__main__'), 'HTTP', {}).get(('www.service.example', 443))

HTTP = {
    ('api.example', 9090): exploration,
    ('service.example', 443): soar,
    ('www.service.example', 443): service,
    ('web2.fnup.com', 80): external_vod,
}
