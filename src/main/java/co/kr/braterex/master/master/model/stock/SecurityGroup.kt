package co.kr.braterex.master.master.model.stock

/**
 * The domestic and foreign groups below are marked only by the block comments, not by any
 * property.
 */
enum class SecurityGroup {
    UNKNOWN,
    STOCK, // 주식
    MUTUAL_FUND, // 뮤추얼펀드
    REITS_FUND,  // 리츠펀드
    SHIP_INVESTMENT_FUND, // 선박투자회사
    INFRA_FUND,  // 인프라투융자회사

    /**
     * 국내
     */
    DR, // 주식예탁증권
    ELW, // 주식워런트증권
    ETF, // 상장지수펀드
    ETN, // 상장지수증권
    WARRANT, // 신주인수권증권
    RIGHT, // 신주인수권증서
    BENEFICIARY_CERTIFICATE, // 수익증권

    /**
     * 해외
     */
    FOREIGN_ETF, // 외국 상장지수 펀드
    FOREIGN_STOCK // 외국 주식
}
