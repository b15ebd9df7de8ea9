/*
 * Keeps a replaceable list of ExplorationData, starting empty, which outlives configuration
 * changes because it is a ViewModel.
 */
package kr.co.braterex.gachinet2.presentations.exploration.sub

import androidx.lifecycle.ViewModel
import kr.co.braterex.gachinet2.modules.ExplorationDataManager

class ExplorationStarViewModel: ViewModel() {

    var explorationDataList: List<ExplorationDataManager.ExplorationData> = ArrayList()
}
