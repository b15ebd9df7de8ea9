"""Stand-in for the stock master and quote back ends (co.kr.braterex.master), written from the
app's callers:
- static master host: stockmaster_timestamp, {COUNTRY}_stockmaster_short (MasterRetrofit);
- quotation REST (QuotationUrlBuilder hosts, /v1): candles/minutes/{unit}, candles/days|weeks|months
  (CandleRetrofit), securities/recent (POST, list of short codes), forex/recent (GetRecentForex);
- websocket quote server (StockMarketDataConfig): takes a ticket, then the whole command set as a
  JSON array of {type, codes, gBoard, isOnlySnapshot}; answers a snapshot per newly asked code and
  pushes real-time rows for the kept ones every 2 s.
Prices are computed from the stored stock list (stubs/data/master/stocks.json: each row's price
level and listed shares) by a fixed function of code, date and minute (KST, weekdays 09:00-15:30),
so candles, snapshots and pushes agree with each other.
"""
import datetime as dt
import hashlib
import json
import math
import os
import threading
import time

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'data', 'master')
KST = dt.timezone(dt.timedelta(hours=9))
DAY_MINUTES = 390
with open(os.path.join(DATA, 'stocks.json'), encoding='utf-8') as f:
    STORE = json.load(f)
STOCKS = STORE['stocks']
FOREX = {'FRX.KRWUSD': 1380.0, 'FRX.KRWJPY': 9.2, 'FRX.KRWEUR': 1490.0, 'FRX.KRWCNY': 190.0}


def _h(*parts):
    return int(hashlib.md5('|'.join(map(str, parts)).encode()).hexdigest()[:8], 16) / 0xffffffff


def _tick(price, market):  # KoreaStockOrderbookUnit's bands
    for limit, unit in ((1000, 1), (5000, 5), (10000, 10), (50000, 50)):
        if price < limit:
            return unit
    if market == 'KOSDAQ' or price < 100000:
        return 100
    return 500 if price < 500000 else 1000


def _round(s, price):
    if s['i']:
        return round(price, 2)
    unit = _tick(price, s['m'])
    return max(unit, price - price % unit)


def _trading_day(d):
    while d.weekday() >= 5:
        d -= dt.timedelta(days=1)
    return d


def _prev_day(d):
    return _trading_day(d - dt.timedelta(days=1))


def close(s, d):
    n, ph = d.toordinal(), _h(s['cd']) * 6.283
    return _round(s, s['level'] * (1 + 0.12 * math.sin(n / 11 + ph) + 0.04 * math.sin(n / 2.7 + 2 * ph)))


def day_terms(s, d):
    """What every minute of trading day d shares: the day before's close, the day's close, two wave counts."""
    return close(s, _prev_day(d)), close(s, d), 2 + int(_h(s['cd'], d, 1) * 4), 5 + int(_h(s['cd'], d, 2) * 6)


def price(s, d, m, terms=None):
    """Price at minute m (0..390) of trading day d: from the day before's close to the day's close."""
    a, b, k1, k2 = terms or day_terms(s, d)
    w = 0.012 * math.sin(k1 * math.pi * m / DAY_MINUTES) + 0.005 * math.sin(k2 * math.pi * m / DAY_MINUTES)
    return _round(s, a + (b - a) * m / DAY_MINUTES + a * w)


def minute_volume(s, d, m):
    return int(s['lsshr'] * 0.000004 * (0.3 + _h(s['cd'], d, m))) + 1


def now():
    """(trading day, minutes into it) of the latest quote: during the session the current minute."""
    t = dt.datetime.now(KST)
    d, m = t.date(), (t.hour - 9) * 60 + t.minute
    if d.weekday() >= 5:
        return _trading_day(d), DAY_MINUTES
    if m < 0:
        return _prev_day(d), DAY_MINUTES
    return d, min(m, DAY_MINUTES)


def bar(s, d, m0, m1):
    """Open, high, low, close and volume of minutes m0..m1 of day d."""
    terms = day_terms(s, d)
    ps = [price(s, d, m, terms) for m in range(m0, m1 + 1)]
    return ps[0], max(ps), min(ps), ps[-1], sum(minute_volume(s, d, m) for m in range(m0, m1))


def day_bar(s, d):
    last_day, last_m = now()
    return bar(s, d, 0, last_m if d == last_day else DAY_MINUTES)


def find(code):
    code = code.strip()
    for s in STOCKS:
        if code in (s['cd'], s['scd'], s['scd'][1:], s['isin']):
            return s
    return None


def change(diff, price_, upper, lower):
    if diff == 0:
        return 'EVEN'
    if diff > 0:
        return 'UPPER_LIMIT' if price_ >= upper else 'RISE'
    return 'LOWER_LIMIT' if price_ <= lower else 'FALL'


def quote(s):
    """The latest state of one stock: prices of today so far and the day before's close."""
    d, m = now()
    prev = close(s, _prev_day(d))
    o, hi, lo, c, vol = bar(s, d, 0, m)
    upper, lower = _round(s, prev * 1.3), _round(s, prev * 0.7)
    year = sorted({_trading_day(d - dt.timedelta(days=i)) for i in range(365)})
    highs = [(close(s, x), x) for x in year]
    return dict(d=d, m=m, prev=prev, open=o, high=hi, low=lo, price=c, volume=vol, upper=upper, lower=lower,
                change=change(c - prev, c, upper, lower), high52=max(highs), low52=min(highs),
                timestamp=int(dt.datetime.combine(d, dt.time(9), KST).timestamp() * 1000) + m * 60000)


def master_row(s):
    q = quote(s)
    return dict(s, bp=q['prev'], ulp=q['upper'], llp=q['lower'], vp=q['prev'] * s['lsshr'])


def recent_many(s):
    q = quote(s)
    return {'isExpected': False, 'changePrice': abs(q['price'] - q['prev']), 'code': s['cd'], 'shortCode': s['scd'],
            'timestamp': q['timestamp'], 'openingPrice': q['open'], 'tradePrice': q['price'],
            'isTradingSuspended': s['ts'], 'highPrice': q['high'], 'name': s['kn'], 'market': s['m'],
            'expectedTradePrice': 0.0, 'change': q['change'], 'isVi': False, 'prevClosingPrice': q['prev'],
            'globalAccTradeVolume': q['volume'], 'globalAccTradePrice': q['volume'] * q['price'],
            'lowPrice': q['low'], 'isIndex': s['i'], 'upperLimitPrice': q['upper'], 'lowerLimitPrice': q['lower'],
            'high52wPrice': q['high52'][0], 'high52wDate': q['high52'][1].isoformat(),
            'low52wPrice': q['low52'][0], 'low52wDate': q['low52'][1].isoformat()}


def recent_stock(s, stream):
    q = quote(s)
    diff = q['price'] - q['prev']
    return {'type': 'recentStock', 'streamType': stream, 'code': s['cd'], 'isin': s['isin'], 'exchangeCountry': 'KOREA',
            'timestamp': q['timestamp'], 'tickerSymbol': s['sym'], 'gBoard': 'REGULAR_HOURS',
            'tradingHours': 'REGULAR_HOURS', 'change': q['change'], 'tradePrice': q['price'],
            'openingPrice': q['open'], 'highPrice': q['high'], 'lowPrice': q['low'], 'accTradeVolume': q['volume'],
            'accTradePrice': q['volume'] * q['price'], 'tradeDate': q['d'].strftime('%Y%m%d'),
            'tradeTime': '%02d%02d00' % divmod(9 * 60 + q['m'], 60), 'isExpected': False, 'expectedTradePrice': 0.0,
            'expectedTradeVolume': 0, 'tradeVolume': minute_volume(s, q['d'], q['m']), 'isVi': False,
            'isTradingSuspended': s['ts'], 'isClosing': q['m'] >= DAY_MINUTES, 'askBid': 'BID' if diff >= 0 else 'ASK',
            'board': 'REGULAR_HOURS', 'session': 'CONTINOUS' if q['m'] < DAY_MINUTES else 'CLOSING_PRICE',
            'globalAccTradeVolume': q['volume'], 'globalAccTradePrice': q['volume'] * q['price'],
            'standardPrice': q['prev'], 'prevClosingPrice': q['prev'], 'accAskVolume': q['volume'] // 2,
            'accBidVolume': q['volume'] - q['volume'] // 2, 'changePrice': abs(diff),
            'changeRate': abs(diff) / q['prev'], 'expectedChange': None, 'expectedChangePrice': 0.0,
            'expectedChangeRate': 0.0, 'riseViTriggerPrice': _round(s, q['price'] * 1.1),
            'fallViTriggerPrice': _round(s, q['price'] * 0.9),
            'regularHoursStatus': 'CONTINUOUS' if q['m'] < DAY_MINUTES else 'CLOSING',
            'preMarketTradePrice': None, 'afterHoursTradePrice': None}


def forex(code):
    base = FOREX[code]
    d, m = now()
    n = d.toordinal()
    rate = lambda k: round(base * (1 + 0.01 * math.sin(k / 5 + _h(code) * 6)), 2)
    prev, cur = rate(n - 1), round(rate(n) + base * 0.002 * math.sin(m / 30), 2)
    return {'code': code, 'timestamp': int(time.time() * 1000), 'changePrice': round(abs(cur - prev), 2),
            'basePrice': cur, 'openingPrice': prev, 'highPrice': max(prev, cur), 'lowPrice': min(prev, cur),
            'change': change(cur - prev, cur, float('inf'), 0)}


# ---- candles ----
def _candle(s, kind, date, time_, ohlcv, extra):
    o, hi, lo, c, v = ohlcv
    row = {'code': s['cd'], 'date': date, 'candleTime': time_, 'exchangeCountry': 'KOREA', 'openingPrice': o,
           'highPrice': hi, 'lowPrice': lo, 'tradePrice': c}
    if kind == 'minutes':
        row.update(accTradeVolume=extra, candleAccTradeVolume=v)
    else:
        row.update(id=int(date.replace('-', '')), isin=s['isin'], tickerSymbol=s['sym'], shortCode=s['scd'],
                   isIndex=s['i'], accTradeVolume=v, change=extra)
    return row


def _merge(bars):
    return bars[0][0], max(b[1] for b in bars), min(b[2] for b in bars), bars[-1][3], sum(b[4] for b in bars)


def candles(s, kind, unit, count, bound):
    """count candles, newest first, all strictly before bound (a candleTime or a date)."""
    out, last_day, last_m = [], *now()
    d = last_day
    while len(out) < count and (last_day - d).days < 3660:
        if d.weekday() < 5:
            if kind == 'minutes':
                top = last_m if d == last_day else DAY_MINUTES
                for m0 in reversed(range(0, top, unit)):
                    t = '%sT%02d:%02d:00' % (d.isoformat(), *divmod(9 * 60 + m0, 60))
                    if t < bound and len(out) < count:
                        out.append(_candle(s, kind, d.isoformat(), t, bar(s, d, m0, min(m0 + unit, top)),
                                           sum(minute_volume(s, d, m) for m in range(0, min(m0 + unit, top)))))
            else:
                start = {'days': d, 'weeks': d - dt.timedelta(days=d.weekday()), 'months': d.replace(day=1)}[kind]
                t = start.isoformat()
                if t + 'T09:00:00' < bound:
                    days = [start + dt.timedelta(days=i) for i in range((d - start).days + 1)]
                    ohlcv = _merge([day_bar(s, x) for x in days if x.weekday() < 5])
                    prev = close(s, _prev_day(start))
                    out.append(_candle(s, kind, t, t + 'T09:00:00', ohlcv,
                                       change(ohlcv[3] - prev, ohlcv[3], _round(s, prev * 1.3), _round(s, prev * 0.7))))
                d = start
        d -= dt.timedelta(days=1)
    return out


def _q(req, name, default=''):
    return (req.query.get(name) or [default])[0] or default


def _json(body, status=200):
    return status, 'application/json; charset=utf-8', json.dumps(body, ensure_ascii=False)


def quotation(req):
    parts = [p for p in req.path.split('/') if p]
    if parts[:1] == ['v1']:
        parts = parts[1:]
    if parts == ['securities', 'recent'] and req.method == 'POST':
        codes = req.json() or []
        return _json([recent_many(s) for s in map(find, codes) if s])
    if parts == ['forex', 'recent']:
        codes = [c for c in _q(req, 'codes').split(',') if c in FOREX]
        return _json([forex(c) for c in codes])
    if len(parts) >= 2 and parts[0] == 'candles' and parts[1] in ('minutes', 'days', 'weeks', 'months'):
        s = find(_q(req, 'code'))
        if s is None:
            return _json({'message': 'unknown code'}, 404)
        unit = int(parts[2]) if parts[1] == 'minutes' and len(parts) > 2 else 1
        if unit not in (1, 3, 5, 10, 15, 30, 45, 60):
            return _json({'message': 'unknown unit'}, 400)
        bound = _q(req, 'lastKey') or _q(req, 'to') or '9999'
        count = max(1, min(int(_q(req, 'count', '100')), 1000))
        return _json(candles(s, parts[1], unit, count, bound))
    return _json({'message': 'not found'}, 404)


def static_master(req):
    name = req.path.strip('/').split('/')[-1]
    if name == 'stockmaster_timestamp':
        countries = sorted({s['xchcty'] for s in STOCKS})
        return _json([{'id': STORE['id'] + i, 'exchangeCountry': c,
                       'timestamp': max(s['tms'] for s in STOCKS if s['xchcty'] == c),
                       'count': sum(1 for s in STOCKS if s['xchcty'] == c),
                       'spotCount': sum(1 for s in STOCKS if s['xchcty'] == c and not s['i']),
                       'indexCount': sum(1 for s in STOCKS if s['xchcty'] == c and s['i'])}
                      for i, c in enumerate(countries)])
    if name.endswith('_stockmaster_short'):
        country = name[:-len('_stockmaster_short')]
        return _json([master_row(s) for s in STOCKS if s['xchcty'] == country])
    return 404, 'text/plain', 'no such file'


# ---- websocket quotes ----
SHORT = {'RST': recent_many, 'IDX': recent_many}


def _message(type_, s, stream):
    if type_ == 'recentStock':
        return recent_stock(s, stream)
    if type_ in SHORT:
        return dict(SHORT[type_](s), type=type_)
    return None


def quotes(ws):
    ticket, kept, lock = None, set(), threading.Lock()
    alive = [True]

    def push():
        while alive[0]:
            time.sleep(2)
            with lock:
                items = list(kept)
            for type_, code in items:
                s = find(code)
                if s:
                    try:
                        ws.send(json.dumps(_message(type_, s, 'REALTIME'), ensure_ascii=False))
                    except OSError:
                        alive[0] = False

    threading.Thread(target=push, daemon=True).start()
    try:
        while True:
            text = ws.recv()
            if text is None:
                break
            if text == 'PING':
                ws.send('PONG')
                continue
            try:
                msg = json.loads(text)
            except ValueError:
                continue
            if isinstance(msg, dict) and msg.get('ticket'):
                ticket = msg['ticket']
                continue
            if ticket is None or not isinstance(msg, list):
                continue  # commands count only after a ticket
            wanted, snapshots = set(), []
            for cmd in msg:
                for code in cmd.get('codes') or []:
                    key = (cmd.get('type'), code)
                    if cmd.get('isOnlySnapshot'):
                        snapshots.append(key)
                    else:
                        wanted.add(key)
            with lock:
                snapshots += [k for k in wanted if k not in kept]
                kept.clear()
                kept.update(wanted)
            for type_, code in snapshots:
                s = find(code)
                if s and _message(type_, s, 'SNAPSHOT'):
                    ws.send(json.dumps(_message(type_, s, 'SNAPSHOT'), ensure_ascii=False))
    finally:
        alive[0] = False


HTTP = {('quotation-static.example', 443): static_master,
        ('s3.ap-northeast-2.amazonaws.com', 443): static_master}  # the dev bucket of dev and staging modes
for host in ('quot-api.brokerapp.example', 'quot-api-staging.brokerapp.example'):
    HTTP[(host, 443)] = quotation
HTTP[('quot-api-dev.brokerapp-dev.example', 80)] = quotation
WS = {(host, 80): quotes for host in (
    'quot-realtime.quotes.example', 'quot-realtime-staging.quotes.example', 'quot-realtime-dev.quotes-dev.example',
    'quot-realstream.quotes.example')}
