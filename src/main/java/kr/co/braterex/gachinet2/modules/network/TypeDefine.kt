package kr.co.braterex.gachinet2.modules.network
