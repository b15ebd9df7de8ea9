package co.kr.braterex.master.util

object KoreanUtils {
  private const val HANGUL_BEGIN_UNICODE = 44032 // 가
  private const val HANGUL_END_UNICODE = 55203 // 힣
  private const val HANGUL_BASE_UNIT = 588
  private val INITIAL_SOUND_UNICODE = arrayOf(
    0x3131,
    0x3132,
    0x3134,
    0x3137,
    0x3138,
    0x3139,
    0x3141,
    0x3142,
    0x3143,
    0x3145,
    0x3146,
    0x3147,
    0x3148,
    0x3149,
    0x314A,
    0x314B,
    0x314C,
    0x314D,
    0x314E
  )

  /*
    ㄱ    ㄲ    ㄴ    ㄷ    ㄸ    ㄹ    ㅁ    ㅂ    ㅃ    ㅅ
  0x3131 0x3132 0x3134 0x3137 0x3138 0x3139 0x3141 0x3142 0x3143 0x3145

    ㅆ    ㅇ    ㅈ    ㅉ    ㅊ    ㅋ    ㅌ    ㅍ    ㅎ
  0x3146 0x3147 0x3148 0x3149 0x314A 0x314B 0x314C 0x314D 0x314E

    ㄲ    ㄸ    ㅃ    ㅆ    ㅉ
  0x3132 0x3138 0x3143 0x3146 0x3149
  */
  private val INITIAL_SOUND: List<Char> = listOf(
    'ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ', 'ㅁ', 'ㅂ', 'ㅃ',
    'ㅅ', 'ㅆ', 'ㅇ', 'ㅈ', 'ㅉ', 'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ'
  )

  /**
   * Returns one UTF-16 code unit per char; a blank string yields all zeros of its length.
   */
  private fun String.toUnicode(): IntArray {
    val unicodes = IntArray(length)
    if (isNotBlank()) {
      for (i in indices) unicodes[i] = this[i].toInt()
    }
    return unicodes
  }

  fun toIsChoSungList(value: String) = value.toIsChoSungArray().toList()

  /**
   * Marks which chars are compatibility jamo initials; blank input gives an empty array, so no
   * positions are treated as initials.
   */
  fun String.toIsChoSungArray(): BooleanArray {
    return if (isBlank()) BooleanArray(0) else BooleanArray(
      length
    ) {
      INITIAL_SOUND.contains(this[it])
    }
  }

  /**
   * 한글 초성만 가져오는 메서드
   *
   * @param value
   * @return 초성으로 변경된 한글
   */
  fun getKoreanInitialSound(value: String): String {
    val builder = StringBuilder()
    for (code in value.toUnicode()) {
      // Only precomposed syllables map to an initial; everything else passes through unchanged.
      if (code in HANGUL_BEGIN_UNICODE..HANGUL_END_UNICODE) {
        // Each initial covers 21 vowels times 28 finals, so 588 code points; 나 (45208) gives
        // (45208-44032)/588 = 2, ㄴ.
        val index = (code - HANGUL_BEGIN_UNICODE) / HANGUL_BASE_UNIT
        builder.append(INITIAL_SOUND[index])
      } else builder.append(code.toChar())
    }
    return builder.toString()
  }

  /**
   *
   * @param value 업데이트 대상 텍스트
   * @param searchKeyword 검색 조건 텍스트
   * @return 변경된 텍스트
   */
  fun getKoreanInitialSound(value: String, searchKeyword: String): String {
    return getKoreanInitialSound(value, searchKeyword.toIsChoSungArray())
  }

  /**
   *
   * @param value 업데이트 대상 텍스트
   * @param isChoList 초성 구분 리스트
   * @return 변경된 텍스트
   */
  fun getKoreanInitialSound(value: String, isChoList: BooleanArray): String {
    // Reduces to initials only the leading chars matched by the keyword's length; trailing chars
    // keep their form.
    val builder = StringBuilder()
    val unicodes = value.toUnicode()
    val length = unicodes.size
    var skipCount = 0
    for (index in 0 until length) {
      val code = unicodes[index]
      when {
          // Code points 42 and 35 are dropped from the output and shift later positions back by
          // one against isChoList.
          code == 42 || code == 35 -> {
              skipCount++
          }
          // Only the keyword's length matters here, not which of its entries are true.
          isChoList.isNotEmpty() -> {
              // Positions past the keyword length, after skips, are appended as is.
              if (index - skipCount > isChoList.size - 1) {
                  builder.append(code.toChar())
              } else if (code in HANGUL_BEGIN_UNICODE..HANGUL_END_UNICODE) {
                  val choIndex = (code - HANGUL_BEGIN_UNICODE) / HANGUL_BASE_UNIT
                  builder.append(INITIAL_SOUND[choIndex])
              } else {
                  builder.append(code.toChar())
              }
          }
          else -> builder.append(code.toChar())
      }
    }
    return builder.toString()
  }
}
