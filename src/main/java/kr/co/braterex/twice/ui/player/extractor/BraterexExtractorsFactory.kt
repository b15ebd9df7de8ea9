/*
 * ExtractorsFactory must hand out new instances, so each call builds a fresh FlvExtractor as the
 * only choice.
 */
package kr.co.braterex.twice.ui.player.extractor

import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.flv.FlvExtractor

/** RTMP carries FLV: the one extractor a live RTMP stream needs. */
class BraterexExtractorsFactory : ExtractorsFactory {
    override fun createExtractors(): Array<Extractor> = arrayOf(FlvExtractor())
}
