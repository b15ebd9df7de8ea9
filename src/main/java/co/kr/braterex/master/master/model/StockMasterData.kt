/*
 * Holds one security's master record, filled by Gson from short JSON keys, and offers typed views
 * and classification checks over it. The raw codes for exchange country, market, security group,
 * market warning and KOSPI 200 sector are kept as received strings. Each is turned into its enum
 * the first time its typed property is read, then cached in a private field. Every conversion
 * falls back to a default constant instead of throwing, so the checks work on records with missing
 * or unrecognized codes. The later checks are built from the earlier ones, combining the index
 * flag, exchange country and security group.
 */
package co.kr.braterex.master.master.model

import co.kr.braterex.master.master.model.stock.ExchangeCountry
import co.kr.braterex.master.master.model.stock.Kospi200Sector
import co.kr.braterex.master.master.model.stock.Market
import co.kr.braterex.master.master.model.stock.MarketWarning
import co.kr.braterex.master.master.model.stock.SecurityGroup
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields named with a leading underscore hold raw codes that are read through the typed properties
 * below. exchangeCountryName and searchCho have no serialized name, so Gson matches them by their
 * own field names; they are var so they can be set after parsing. ll has no default, unlike the
 * other Boolean flags.
 */
data class StockMasterData(
    /**
     * 종목코드
     */
    @SerializedName("cd")
    val _code: String,
    /**
     * 거래국가명
     *
     * 한국 : KOREA, 미국 : USA, 홍콩 : HONGKONG, 상해, 심천 : SHANGHAI
     */
    @SerializedName("xchcty")
    val _exchangeCountry: String?,
    var exchangeCountryName: String?,
    /**
     * 시장구분
     */
    @SerializedName("m")
    val _market: String?,
    /**
     * 증권번호(ISIN)
     */
    @SerializedName("isin")
    val isin: String?,
    /**
     * 상장종목 티커
     */
    @SerializedName("sym")
    val tickerSymbol: String?,
    /**
     * 종목코드(단축코드)
     */
    @SerializedName("scd")
    val _shortCode: String,
    /**
     * 상장종목명(한글)
     */
    @SerializedName("kn")
    val koreanName: String?,
    /**
     * 초성인덱스
     */
    var searchCho: String?,
    /**
     * 상장종목명(영문)
     */
    @SerializedName("en")
    val englishName: String?,
    /**
     * 국가코드
     */
    @SerializedName("ctycd")
    val countryCode: String?,
    /**
     * 상장종목 통화정보
     */
    @SerializedName("ccycd")
    val currencyISOCode: String?,
    /**
     * 상장주식수
     */
    @SerializedName("lsshr")
    val listedSharesCount: Long = 0,
    /**
     * 기준가
     */
    @SerializedName("bp")
    val basePrice: Double = 0.0,
    /**
     * 상한가
     */
    @SerializedName("ulp")
    val upperLimitPrice: Double = 0.0,
    /**
     * 하한가
     */
    @SerializedName("llp")
    val lowerLimitPrice: Double = 0.0,
    /**
     * 거래정지여부
     */
    @SerializedName("ts")
    val isTradingSuspended: Boolean = false,
    /**
     * 증권그룹구분
     */
    @SerializedName("sg")
    val _securityGroup: String?,
    /**
     * 투자유의여부
     *
     * NONE(기본), CAUTION(투자주의), ALERT(투자경고), RISK(투자위험)
     */
    @SerializedName("mw")
    val _marketWarning: String?,
    /**
     * 관리종목여부
     */
    @SerializedName("admiss")
    val isAdministrativeIssue: Boolean = false,
    /**
     * KOSPI 200 종류
     *
     * NONE(코스피200아님)
     */
    @SerializedName("kospi200sec")
    val _kospi200Sector: String?,
    /**
     * 정리매매 여부
     */
    @SerializedName("prdlst")
    val isPreDelistingTrading: Boolean = false,
    /**
     * 시가총액
     */
    @SerializedName("vp")
    val valuationPrice: Double = 0.0,
    @SerializedName("ll")
    val ll: Boolean,
    /**
     * 비정상 급등 여부
     */
    @SerializedName("abr")
    val isAbnormalRising: Boolean = false,
    /**
     * 시장경보 위험예고 여부
     */
    @SerializedName("mc")
    val isMarketCaution: Boolean = false,
    /**
     * 단기 과열 여부
     */
    @SerializedName("ovht")
    val shortTermOverHeating: String?,
    /**
     * 소수점 단위
     */
    @SerializedName("dpl")
    val decimalPlace: Int = 0,
    /**
     * 지수 종목 인지 아닌지
     */
    @SerializedName("i")
    val isIndex: Boolean = false,
    /**
     * 타임스템프
     */
    @SerializedName("tms")
    val timestamp: Long = 0L,
    /**
     * 상장폐지 여부
     */
    @SerializedName("dls")
    val delisted: Boolean = false,
) : Master {
    // Cached result for securityGroup, where null means not yet converted. Because it is
    // transient, Gson skips it by default, so it is rebuilt from _securityGroup on first read.
    @Expose
    @Transient
    private var typedSecurityGroup: SecurityGroup? = null
    // Converts once and then reuses the cache. The !! cannot fail because the conversion never
    // returns null. For example, "ETF" gives SecurityGroup.ETF on the first read, and later reads
    // skip the conversion.
    val securityGroup: SecurityGroup
        get() {
            if (typedSecurityGroup == null) {
                typedSecurityGroup = _securityGroup.getTypedSecurityGroup()
            }
            return typedSecurityGroup!!
        }

    // A null receiver returns UNKNOWN through the early return. valueOf needs the exact,
    // case-sensitive constant name, so "etf" or any unlisted code throws and is mapped to UNKNOWN.
    private fun String?.getTypedSecurityGroup(): SecurityGroup {
        return try {
            val securityGroup = this ?: return SecurityGroup.UNKNOWN
            SecurityGroup.valueOf(securityGroup)
        } catch (e: Exception) {
            SecurityGroup.UNKNOWN
        }
    }

    @Expose
    @Transient
    private var typedExchangeCountry: ExchangeCountry? = null
    // Same lazy caching as securityGroup; an unknown or missing country makes every country check
    // except isForeignStock return false.
    val exchangeCountry: ExchangeCountry
        get() {
            if (typedExchangeCountry == null) {
                typedExchangeCountry = _exchangeCountry.getTypedExchangeCountry()
            }
            return typedExchangeCountry!!
        }

    private fun String?.getTypedExchangeCountry(): ExchangeCountry {
        return try {
            val exchangeCountry = this ?: return ExchangeCountry.UNKNOWN
            ExchangeCountry.valueOf(exchangeCountry)
        } catch (e: Exception) {
            ExchangeCountry.UNKNOWN
        }
    }

    @Expose
    @Transient
    private var typedMarket: Market? = null
    val market: Market
        get() {
            if (typedMarket == null) {
                typedMarket = _market.getTypedMarket()
            }
            return typedMarket!!
        }

    private fun String?.getTypedMarket(): Market {
        return try {
            val market = this ?: return Market.UNKNOWN
            Market.valueOf(market)
        } catch (e: Exception) {
            Market.UNKNOWN
        }
    }

    @Expose
    @Transient
    private var typedMarketWarning: MarketWarning? = null
    val marketWarning: MarketWarning
        get() {
            if (typedMarketWarning == null) {
                typedMarketWarning = _marketWarning.getTypedMarketWarning()
            }
            return typedMarketWarning!!
        }

    // Unlike the other conversions, this one falls back to NONE rather than UNKNOWN. A missing or
    // unrecognized warning therefore reads as no warning, and the caution, alert and risk checks
    // all return false.
    private fun String?.getTypedMarketWarning(): MarketWarning {
        return try {
            val marketWarning = this ?: return MarketWarning.NONE
            MarketWarning.valueOf(marketWarning)
        } catch (e: Exception) {
            MarketWarning.NONE
        }
    }

    @Expose
    @Transient
    private var typedKospi200Sector: Kospi200Sector? = null
    val kospi200Sector: Kospi200Sector
        get() {
            if (typedKospi200Sector == null) {
                typedKospi200Sector = _kospi200Sector.getTypedKospi200Sector()
            }
            return typedKospi200Sector!!
        }

    // Also falls back to NONE, so a null or unrecognized sector makes isKospi200 return false.
    private fun String?.getTypedKospi200Sector(): Kospi200Sector {
        return try {
            val kospi200Sector = this ?: return Kospi200Sector.NONE
            Kospi200Sector.valueOf(kospi200Sector)
        } catch (e: Exception) {
            Kospi200Sector.NONE
        }
    }

    fun isKoreaStock(): Boolean {
        return ExchangeCountry.KOREA == exchangeCountry
    }

    // True for Hong Kong and Shanghai listings only; USA and Korea are excluded.
    fun isHugangtongStock(): Boolean {
        return ExchangeCountry.HONGKONG == exchangeCountry || ExchangeCountry.SHANGHAI == exchangeCountry
    }

    fun isUsaStock(): Boolean {
        return ExchangeCountry.USA == exchangeCountry
    }

    fun isHongKongStock(): Boolean {
        return ExchangeCountry.HONGKONG == exchangeCountry
    }

    fun isShanghaiStock(): Boolean {
        return ExchangeCountry.SHANGHAI == exchangeCountry
    }

    fun isKospi(): Boolean {
        return Market.KOSPI == market
    }

    fun isKosdaq(): Boolean {
        return Market.KOSDAQ == market
    }

    // Any sector other than NONE counts, including sectors not named here.
    fun isKospi200(): Boolean {
        return Kospi200Sector.NONE != kospi200Sector
    }

    // Requires a non-index Korean listing that is neither ETF nor ETN. For example, a Korean ETF
    // with isIndex false still returns false because isEtfStock is true.
    fun isSupportLeadInvestor(): Boolean {
        return !this.isIndex && this.isKoreaStock() && !this.isEtfStock() && !this.isEtnStock()
    }

    // Same conditions as isSupportLeadInvestor, plus the security must not be a mutual fund, so
    // every security passing this also passes isSupportLeadInvestor.
    fun isSupportFundamental(): Boolean {
        return !this.isIndex && this.isKoreaStock() && !this.isEtfStock() && !this.isEtnStock() && !this.isMutualFund()
    }

    fun isEtfStock(): Boolean {
        return SecurityGroup.ETF == securityGroup
    }

    fun isEtnStock(): Boolean {
        return SecurityGroup.ETN == securityGroup
    }

    fun isMutualFund(): Boolean {
        return SecurityGroup.MUTUAL_FUND == securityGroup
    }

    fun isReitsFund(): Boolean {
        return SecurityGroup.REITS_FUND == securityGroup
    }

    // Compares the full _code, not _shortCode, against four fixed codes, ignoring case.
    fun isKoreanPrimaryIndex(): Boolean {
        return listOf("KRD020020008", "D0011001", "KRD020040006", "E4012001").any { it.equals(_code, true) }
    }

    // Any exchange country other than KOREA counts as foreign, including UNKNOWN from a missing or
    // unrecognized code.
    fun isForeignStock(): Boolean {
        return isKoreaStock().not()
    }

    fun isInvestmentCautionStock(): Boolean {
        return MarketWarning.CAUTION == marketWarning
    }

    fun isInvestmentAlertStock(): Boolean {
        return MarketWarning.ALERT == marketWarning
    }

    fun isInvestmentRiskStock(): Boolean {
        return MarketWarning.RISK == marketWarning
    }
}
