package co.kr.braterex.master.current.model.market
