package co.kr.braterex.master.master.model.stock

/**
 * NONE marks a stock with no KOSPI200 sector, so it is not a sector index.
 */
enum class Kospi200Sector {
    NONE, //코스피200 섹터 없음

    /**
     * 코스피200 섹터 지수 목록
     **/
    CONSTRUCTION_MACHINERY, //건설 기계
    TRANSPORT_SHIPBUILDING, //운송 조선
    STEEL_MATERIAL, //철강 소재
    ENERGY_CHEMICAL, //에너지 화학
    TELECOMMUNICATIONS, //IT 통신
    FINANCE, //금융
    CONSUMER_STAPLES, //필수 소비재
    CONSUMER_DISCRETIONARY, //경기 소비재
    INDUSTRIALS, //산업재
    HEALTH_CARE, //헬스 케어


    /**
     * COMMUNICATION_SERVICE is kept apart from the block above; adding entries before it shifts
     * the ordinals of later constants.
     */
    COMMUNICATION_SERVICE, //커뮤니케이션 서비스
    ;
}
