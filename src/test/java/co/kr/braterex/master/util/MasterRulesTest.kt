/*
 * Offline rules of the master module: Korean initials, market state equality, tick sizes, and
 * merging of real-time commands.
 */
package co.kr.braterex.master.util

import co.kr.braterex.master.current.command.CommandType
import co.kr.braterex.master.current.command.RealTimeCompositeCommand
import co.kr.braterex.master.current.command.RealTimeSingleCommand
import co.kr.braterex.master.master.model.MarketStateData
import co.kr.braterex.master.master.model.stock.Market
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class MasterRulesTest {
    @Test
    fun koreanInitialSounds() {
        // Each Hangul syllable becomes its initial consonant, double consonants included; Latin
        // letters pass through unchanged.
        assertEquals("ㅅㅅㅈㅈ", KoreanUtils.getKoreanInitialSound("삼성전자"))
        assertEquals("LGㅎㅎ", KoreanUtils.getKoreanInitialSound("LG화학"))
        assertEquals("ㄲㅎㅎ", KoreanUtils.getKoreanInitialSound("꿀힣흐"))
        // The flags mark which keyword letters are bare initials.
        assertEquals(listOf(true, false, true), KoreanUtils.toIsChoSungList("ㅅ성ㅈ"))
        // only the keyword's length of the name is reduced to initials
        assertEquals("ㅅㅅ전자", KoreanUtils.getKoreanInitialSound("삼성전자", "ㅅㅅ"))
    }

    @Test
    fun marketStateEqualityIsCountryAndTimestamp() {
        // Equality ignores the id and the three counts. Country and timestamp decide it, and a
        // null timestamp differs from 100.
        val state = MarketStateData(1, "KOREA", 100L, 10, 9, 1)
        assertEquals(state, MarketStateData(2, "KOREA", 100L, 0, 0, 0))
        assertNotEquals(state, state.copy(timestamp = 101L))
        assertNotEquals(state, state.copy(exchangeCountry = "USA"))
        assertNotEquals(state, state.copy(timestamp = null))
    }

    @Test
    fun koreanTickSizes() {
        val unit = KoreaStockOrderbookUnit()
        // Each price drops to the tick at or below it: 4,999 becomes 4,995 and 12,345 becomes
        // 12,300. Above 200,000, KOSPI lands on 200,000 where KOSDAQ keeps 200,100, so the two
        // markets step differently.
        assertEquals(12_300.0, unit.match(12_345.0, Market.KOSPI), 0.0)
        assertEquals(4_995.0, unit.match(4_999.0, Market.KOSPI), 0.0)
        assertEquals(200_100.0, unit.match(200_150.0, Market.KOSDAQ), 0.0)
        assertEquals(200_000.0, unit.match(200_450.0, Market.KOSPI), 0.0)
    }

    @Test
    fun compactMergesCommandsOfTheSameKind() {
        fun cmd(type: CommandType, snapshot: Boolean, vararg codes: String) =
            RealTimeSingleCommand(type).apply { setCodeList(codes.toList()); isOnlySnapshot = snapshot }
        // The live trade commands for A and for B, A merge into one set; the snapshot-only C and
        // the index command D stay separate.
        val composite = RealTimeCompositeCommand()
        listOf(cmd(CommandType.TRADE, false, "A"), cmd(CommandType.TRADE, false, "B", "A"), cmd(CommandType.TRADE, true, "C"),
            cmd(CommandType.INDEX, false, "D")).forEach(composite::add)
        val items = composite.compact().map { it.commandItem }
        assertEquals(listOf("trade" to setOf("A", "B"), "trade" to setOf("C"), "index" to setOf("D")),
            items.map { it.type to it.codes.toSet() })
        // Merged live commands leave the snapshot flag null, and only the snapshot command carries
        // true.
        assertEquals(listOf(null, true, null), items.map { it.isOnlySnapshot })
        // Dropping snapshot commands leaves the merged trade command and the index command.
        composite.clearAllSnapshotCommand()
        assertEquals(2, composite.compact().size)
    }
}
